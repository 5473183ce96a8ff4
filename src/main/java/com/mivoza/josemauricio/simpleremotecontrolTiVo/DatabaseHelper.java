/*
 * Opens the app's SQLite database at schema version 12 and, on first use, creates its eight
 * tables. It then fills them through a seeder: first a system record and the groups, then asset
 * files for brands, controls, functions, keys and seven hex files. When the version rises,
 * onUpgrade drops the data tables and calls onCreate again, which recreates and reseeds them.
 * Tables that are created with IF NOT EXISTS and never dropped, such as sistema_atual, keep their
 * rows across upgrades.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Helper SQLite com os dados do aplicativo
public class DatabaseHelper extends SQLiteOpenHelper {
	
	Context context;
	public DatabaseHelper(Context context) 
	{
		// Raising this version number above the one stored on the device is what makes the
		// framework call onUpgrade on the next open. The null argument selects the default cursor
		// factory.
		super(context, "ControleSkyDirectv.db", null, 12);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// cria as tabelas no banco de dados
		// marca
		db.execSQL(String.format("create table IF NOT EXISTS %s (%s integer primary key autoincrement, %s integer, %s integer, %s String);", "marca", "id", "cod_marca", "cod_grupo", "marca_nome"));
		// grupo de controle
		db.execSQL(String.format("create table IF NOT EXISTS %s (%s integer primary key autoincrement, %s String UNIQUE);", "grupo", "cod_grupo", "grupo_nome"));		
		// System Status						
		db.execSQL(String.format("create table IF NOT EXISTS %s (%s integer primary key autoincrement, %s integer, %s integer, %s String);", "sistema", "id", "cod_controle", "cod_marca", "date"));
		// funcoes
		db.execSQL(String.format("create table IF NOT EXISTS %s (%s integer primary key, %s String UNIQUE);", "funcao", "cod_funcao", "funcao_nome"));
		// Hex
		db.execSQL(String.format("create table IF NOT EXISTS %s (%s integer primary key, %s String UNIQUE);", "hex", "cod_hex", "hex_codes"));
		// Controles Totais.
		String createTotalControles = (String.format("create table IF NOT EXISTS %s (%s integer primary key autoincrement, %s integer UNIQUE, %s integer, %s integer, %s integer, %s String, %s String);",
				"controle",
				"id",
				"cod_controle",
				"cod_grupo",
				"cod_marca",
				"status", 
				"funcao_nome",
				"date"));
		// cod_controle is UNIQUE, so the table refuses a second row with the same control code
		// instead of storing a duplicate.
		db.execSQL(createTotalControles);
		// Controles das Teclas dos Grupos
		String createControles = (String.format("create table IF NOT EXISTS %s (%s integer primary key autoincrement, %s integer, %s integer, %s integer);",
				"tecla", 
				"id", 
				"cod_controle", 
				"cod_funcao", 
				"cod_hex"));
		db.execSQL(createControles);
		
		String createSystemControles = (String.format("create table IF NOT EXISTS %s (%s integer primary key autoincrement, %s integer, %s integer, %s integer, %s integer, %s String);", 
				"sistema_atual",
				"id",
				"codapp",
				"cod_grupo",
				"codold",
				"codnew",
				"date"));
		db.execSQL(createSystemControles); 		
		// cria o seeder para receber os dados
		DatabaseSeeder seeder = new DatabaseSeeder();
		// insere o primeiro system status
		seeder.insertSystemRecord(db);
		// insere os grupos do app
		seeder.insertGroups(db);
		// The imports run only after every create statement above, so each asset goes into a table
		// that already exists.
		seeder.importAsset(context, db, "marcas2");
		seeder.importAsset(context, db, "controle");
		seeder.importAsset(context, db, "funcao");
		seeder.importAsset(context, db, "teclas");
		seeder.importAsset(context, db, "hex1");
		seeder.importAsset(context, db, "hex2");
		seeder.importAsset(context, db, "hex3");
		seeder.importAsset(context, db, "hex4");
		seeder.importAsset(context, db, "hex5");
		seeder.importAsset(context, db, "hex6");
		seeder.importAsset(context, db, "hex7");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				
		// When newVersion is not greater than oldVersion, nothing is dropped or recreated.
		if (newVersion > oldVersion) 
		{			
			db.execSQL("DROP TABLE IF EXISTS marca");
			db.execSQL("DROP TABLE IF EXISTS grupo");
			db.execSQL("DROP TABLE IF EXISTS funcao");
			db.execSQL("DROP TABLE IF EXISTS hex");
			db.execSQL("DROP TABLE IF EXISTS controle");
			db.execSQL("DROP TABLE IF EXISTS tecla");
			
			// Only databases coming from version 7 or older also lose the legacy tables and
			// sistema. Newer ones keep sistema, and neither branch drops sistema_atual.
			if (oldVersion <= 7) 
			{
				// Drop legacy tables
				db.execSQL("DROP TABLE IF EXISTS marcaTV");
				db.execSQL("DROP TABLE IF EXISTS controlSTB");
				db.execSQL("DROP TABLE IF EXISTS modeloTV");
				db.execSQL("DROP TABLE IF EXISTS sistema");
			}
			// Recreates the dropped tables and runs every seeder call again. Tables that survived
			// are left in place by IF NOT EXISTS.
			onCreate(db);
		}
	}
}
