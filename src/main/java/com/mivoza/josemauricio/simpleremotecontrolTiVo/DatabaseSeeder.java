/*
 * Seeds the local SQLite database. importAsset parses a slash-separated text asset into rows of
 * the hex, funcao, tecla, controle or marca table, picking the table from the asset's name.
 * insertGroups fills grupo with fixed names, and insertSystemRecord adds one sistema_atual row.
 * The class keeps no state, so each method works only on the database it is handed.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class DatabaseSeeder {

    public DatabaseSeeder(){

    }

    /**
     * Insere os dados do arquivo de códigos IR, disponíveis
     * em assets, para popular o banco de dados local.
     * @param context O contexto da activity de chamada.
     * @param database O banco de dados local, a ser populado.
     * @param file O nome do arquivo em assets, sem a extensão.
     */
    public void importAsset(Context context, SQLiteDatabase database, String file){
        StringBuilder string = new StringBuilder();
        // Any exception while reading, parsing or inserting is caught and dropped at the end. A
        // missing asset or a non-numeric code field therefore ends the import silently, and rows
        // inserted before the failure stay in the table.
        try {
            AssetManager assetManager = context.getAssets();
            // The asset name gets ".txt" appended, so callers pass the bare name, such as
            // "funcao".
            InputStream is = assetManager.open(file + ".txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            // readLine strips line endings, and the lines are appended with no separator. A field
            // that ends one line therefore merges with the field that starts the next, so records
            // must be separated by '/' alone.
            while ((line = reader.readLine()) != null)
                string.append(line);
            reader.close();

            // The switch matches on the bare asset name. Although default is written first, Java
            // still picks a matching case, and any name that matches no case is parsed as hex
            // pairs.
            switch (file) {
                default: {
                    List<String> list_hex = new ArrayList<>(Arrays.asList(string.toString().split("[/]")));

                    // Reads pairs of code and text. The bound size - 1 keeps i + 1 in range:
                    // "5/a/6/b/7" (size 5) inserts (5, a) and (6, b) and drops the lone trailing
                    // 7.
                    for (int i = 0; i < (list_hex.size() - 1); ) {
                        ContentValues cv = new ContentValues();
                        cv.put("cod_hex", Integer.parseInt(list_hex.get(i)));
                        cv.put("hex_codes", list_hex.get(i + 1));
                        // With CONFLICT_IGNORE, re-importing an asset skips rows that clash with a
                        // table constraint instead of failing.
                        database.insertWithOnConflict("hex", "", cv, SQLiteDatabase.CONFLICT_IGNORE);
                        i = i + 2;
                    }
                    list_hex.clear();
                    break;
                }
                case "funcao": {
                    List<String> list_func = new ArrayList<>(Arrays.asList(string.toString().split("[/]")));

                    for (int f = 0; f < (list_func.size() - 1); ) {
                        ContentValues cv = new ContentValues();
                        cv.put("cod_funcao", Integer.parseInt(list_func.get(f)));
                        cv.put("funcao_nome", list_func.get(f + 1));
                        database.insertWithOnConflict("funcao", "", cv, SQLiteDatabase.CONFLICT_IGNORE);
                        f = f + 2;
                    }
                    list_func.clear();
                    break;
                }
                case "teclas": {
                    List<String> list_keys = new ArrayList<>(Arrays.asList(string.toString().split("[/]")));

                    // Reads triples of control, function and hex code. The bound size - 2 keeps t
                    // + 2 in range, so a 7-token list yields two rows and ignores the seventh
                    // token.
                    for (int t = 0; t < (list_keys.size() - 2); ) {
                        ContentValues cv = new ContentValues();
                        cv.put("cod_controle", Integer.parseInt(list_keys.get(t)));
                        cv.put("cod_funcao", Integer.parseInt(list_keys.get(t + 1)));
                        cv.put("cod_hex", Integer.parseInt(list_keys.get(t + 2)));
                        database.insertWithOnConflict("tecla", "", cv, SQLiteDatabase.CONFLICT_IGNORE);
                        t = t + 3;
                    }
                    list_keys.clear();
                    break;
                }
                case "controle": {
                    List<String> list_control = new ArrayList<>(Arrays.asList(string.toString().split("[/]")));

                    // Each record has six fields, stored in this order: control code, name, brand
                    // code, group code, status and date. The bound size - 5 keeps c + 5 in range,
                    // so 12 tokens give two rows.
                    for (int c = 0; c < (list_control.size() - 5); ) {
                        ContentValues cv = new ContentValues();
                        cv.put("cod_controle", Integer.parseInt(list_control.get(c)));
                        cv.put("funcao_nome", list_control.get(c + 1));
                        cv.put("cod_marca", Integer.parseInt(list_control.get(c + 2)));
                        cv.put("cod_grupo", Integer.parseInt(list_control.get(c + 3)));
                        cv.put("status", Integer.parseInt(list_control.get(c + 4)));
                        cv.put("date", list_control.get(c + 5));
                        database.insertWithOnConflict("controle", "", cv, SQLiteDatabase.CONFLICT_IGNORE);
                        c = c + 6;
                    }
                    list_control.clear();
                    break;
                }
                case "marcas2": {
                    List<String> list_brand = new ArrayList<>(Arrays.asList(string.toString().split("[/]")));

                    for (int b = 0; b < (list_brand.size() - 1); ) {
                        ContentValues cv = new ContentValues();
                        int brandCode = Integer.parseInt(list_brand.get(b));
                        int groupCode = Integer.parseInt(list_brand.get(b + 1));
                        String selection = "cod_marca=? AND cod_grupo=?";
                        String[] selectionArgs = new String[]{"" + brandCode, "" + groupCode};
                        // Reads triples of brand code, group code and name. Unlike the other
                        // tables, it first looks up an existing row with the same brand and group
                        // pair and skips the insert if one is found.
                        Cursor exc = database.query("marca", new String[]{"cod_marca", "cod_grupo"},
                                selection, selectionArgs, null, null, null);

                        if (exc.getCount() == 0) {
                            cv.put("cod_marca", brandCode);
                            cv.put("cod_grupo", groupCode);
                            cv.put("marca_nome", list_brand.get(b + 2));
                            database.insertWithOnConflict("marca", "", cv, SQLiteDatabase.CONFLICT_IGNORE);
                        }
                        // The cursor is closed on every pass because one query runs per record.
                        exc.close();
                        b = b + 3;
                    }
                    list_brand.clear();
                    break;
                }
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Método usado para fazer o povoamento inicial da tabela de grupos.
     * @param db O banco de dados local.
     */
    public void insertGroups(SQLiteDatabase db) {
        // One ContentValues is reused. Each put replaces grupo_nome, so every insert carries only
        // the new name, and no group code is set here.
        ContentValues values = new ContentValues();

        values.put("grupo_nome", "TV");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "STB");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "DVD");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Blue Ray");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "AV System");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Home Theater");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Projector");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Car System");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "AUX");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Game");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Ipod");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Laser Disc");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Receiver");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Switcher");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Soundbar");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Media Manager");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Multizone System");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Climate Control");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Subwoofer");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "DVR");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "LED");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Automacao");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "TV Combo");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "Camera");
        db.insert("grupo", null, values);

        values.put("grupo_nome", "CD");
        db.insert("grupo", null, values);
    }

    /**
     * Grava um registro de sistema na tabela sistema_atual.
     * @param db O banco de dados local.
     */
    public void insertSystemRecord(SQLiteDatabase db) {
        Random rand = new Random();
        // nextInt(10000000) returns 0 to 9999999, so codapp falls in 600000000..609999999; for
        // example, a draw of 42 gives 600000042.
        int number =  rand.nextInt(10000000) + 600000000;
        ContentValues values = new ContentValues();
        values.put("codapp", number);
        values.put("cod_grupo", 2);
        values.put("codold", 0);
        // AppState.getControls passes codnew to RemoteDao.getControl, so this row makes the
        // control with cod_controle 608 the one loaded. That control's system id is then taken
        // from this row's id.
        values.put("codnew", 608);
        values.put("date", "2016-10-28 07:20:56");

        db.insert("sistema_atual", null, values);
    }

}
