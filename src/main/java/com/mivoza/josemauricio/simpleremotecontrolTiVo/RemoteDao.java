package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Vector;

/**
 * Data access for the local IR tables. Methods that take a Context open the shared database
 * through DatabaseManager and close it in their finally block. Methods that take an SQLiteDatabase
 * use the caller's handle and leave it open. Every method catches all exceptions and returns its
 * default instead: null, -1, 0 or false.
 */
public class RemoteDao {

    /**
     * Recupera a data/hora mais recente dos controles
     * de um determinado grupo de eletrônico.
     * @param context O contexto da activity de chamada.
     * @param groupCode O código do grupo.
     * @return A data/hora mais recente, ou null.
     */
    public String getControlDate(Context context, int groupCode){

        String lastUpdate = null;

        // Each call builds a new helper and passes it to DatabaseManager.initializeInstance
        // before taking the shared instance. The openDatabase below must stay paired with the
        // closeDatabase in finally.
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DatabaseManager.initializeInstance(databaseHelper);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        SQLiteDatabase database = databaseManager.openDatabase();

        // The group code is bound as a string argument. ORDER BY and LIMIT sit inside the
        // selection because query() places the selection right after WHERE, so at most one row
        // comes back: the highest date. Dates compare as text, so the newest one wins only if
        // every date is stored zero-padded, year first.
        String[] selectionArgs= { "" + groupCode};
        Cursor cursor = null;
        try {
            cursor = database.query("controle",
                    new String[]{"date"},"cod_grupo=? ORDER BY date desc LIMIT 1" ,
                    selectionArgs, null, null, null);

            // With LIMIT 1 the loop runs at most once. With no match, the initial null is
            // returned.
            if (cursor.getCount() > 0)
                while(cursor.moveToNext())
                    lastUpdate = cursor.getString(cursor.getColumnIndex("date"));
        }
        catch (Exception ex) {
            // A failing query is reported the same way as a missing row: null.
            lastUpdate = null;
        } finally{
            // Both closes run even when the query throws; in that case the cursor can still be
            // null.
            databaseManager.closeDatabase();
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return lastUpdate;
    }

    /**
     * Recupera o nome da função equivalente a
     * um determinado código de função.
     * @param database O banco de dados local.
     * @param functionCode O código da função.
     * @return O nome da função.
     */
    public String getFuncaoNome(SQLiteDatabase database, int functionCode){

        // Uses the caller's open database and never closes it, so listKeys can call it while its
        // own cursor is still open. If several rows share the code, the last one read wins.
        String funcaoNome = null;
        Cursor cursor = null;
        String[] selectionArgs = { "" + functionCode };

        try {
            cursor = database.query("funcao",
                    new String[]{"funcao_nome"},
                    "cod_funcao=?",
                    selectionArgs, null, null, null);

            if (cursor.getCount() > 0)
                while(cursor.moveToNext())
                    funcaoNome = cursor.getString(cursor.getColumnIndex("funcao_nome"));
        }
        catch(Exception ex){
            funcaoNome = null;
        } finally{
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return funcaoNome;
    }

    /**
     * Lista os controles existentes no banco
     * de dados IR local, ou, somente aqueles
     * que atendam a um determinado critério.
     * @param context O contexto da activity de chamada.
     * @param selection O critério de busca para a listagem.
     *                  Pode ser null para todos os controles.
     * @param selectionArgs O array com os argumentos do
     *                      critério de busca. Pode ser null.
     * @return Um vetor único de configurações de controles.
     */
    public Vector<RemoteConfig> listControls(Context context, String selection, String[] selectionArgs){

        RemoteConfig remote;
        // The result is an empty vector when nothing matches and null when the query fails, so
        // callers must tell the two apart.
        Vector<RemoteConfig> remoteConfigs = new Vector<>();

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DatabaseManager.initializeInstance(databaseHelper);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        SQLiteDatabase database = databaseManager.openDatabase();

        Cursor cursor = null;
        try {
            cursor = database.query("controle",
                    new String[]{"id",
                            "cod_controle",
                            "cod_marca",
                            "cod_grupo",
                            "status",
                            "funcao_nome",
                            "date"},
                    selection, selectionArgs, null, null, null);

            if (cursor != null)
                while(cursor.moveToNext()){
                    // A fresh RemoteConfig per row; the "status" column is stored through
                    // setSystemId.
                    remote = new RemoteConfig();

                    remote.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    remote.setControlCode(cursor.getInt(cursor.getColumnIndex("cod_controle")));
                    remote.setBrandCode(cursor.getInt(cursor.getColumnIndex("cod_marca")));
                    remote.setGroupCode(cursor.getInt(cursor.getColumnIndex("cod_grupo")));
                    remote.setSystemId(cursor.getInt(cursor.getColumnIndex("status")));
                    remote.setName(cursor.getString(cursor.getColumnIndex("funcao_nome")));
                    remote.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    // Each row triggers two more lookups, and each one opens and closes the shared
                    // database again while this cursor is still open.
                    remote.setBrandName(getBrandName(context, remote.getBrandCode()));
                    remote.setGroupName(getGroupName(context, remote.getGroupCode()));

                    remoteConfigs.add(remote);
                }
        }
        catch (Exception ex) {
            remoteConfigs = null;
        } finally{
            databaseManager.closeDatabase();
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return remoteConfigs;
    }

    /**
     * Lista as funções e teclas existentes no banco
     * de dados IR local, ou, somente aquelas
     * que atendam a um determinado critério.
     * @param database O banco de dados local.
     * @param selection O critério de busca para a listagem.
     *                  Pode ser null para todos as funções.
     * @param selectionArgs O array com os argumentos do
     *                      critério de busca. Pode ser null.
     * @return Um vetor único de informações
     *         sobre funções e teclas de cada controle.
     */
    public Vector<FunctionEntry> listKeys(SQLiteDatabase database, String selection, String[] selectionArgs){

        FunctionEntry function;
        // Stays null if the query throws, and becomes an empty vector when no key matches.
        Vector<FunctionEntry> functions = null;

        Cursor cursor = null;
        try {
            cursor = database.query("tecla",
                    new String[]{
                            "cod_controle",
                            "cod_funcao",
                            "cod_hex"},
                    selection, selectionArgs, null, null, null);

            if (cursor != null){
                functions = new Vector<>();

                while(cursor.moveToNext()){
                    function = new FunctionEntry();

                    function.setControlCode(cursor.getInt(cursor.getColumnIndex("cod_controle")));
                    function.setFunctionCode(cursor.getInt(cursor.getColumnIndex("cod_funcao")));
                    function.setHexCode(cursor.getInt(cursor.getColumnIndex("cod_hex")));
                    // Two extra queries per key on the same handle. A missing funcao or hex row
                    // leaves that field null.
                    function.setFunctionName(getFuncaoNome(database, function.getFunctionCode()));
                    function.setHexCodes(getHexCodes(database, function.getHexCode()));

                    functions.add(function);
                }
            }
        }
        catch (Exception ex) {
            functions = null;
        } finally{
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return functions;
    }

    /**
     * Armazena um registro no banco local.
     * @param context O contexto da activity de chamada.
     * @param table O nome da tabela em questão.
     * @param record O registro a ser inserido.
     * @return O Id do registro inserido, ou -1 em caso de erro.
     */
    public int insert(Context context, String table, ContentValues record) {

        int rec = -1;

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DatabaseManager.initializeInstance(databaseHelper);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        SQLiteDatabase database = databaseManager.openDatabase();

        try {
            // insertOrThrow turns a constraint violation into an exception, so -1 covers both that
            // and any other error. The long row id is cast to int.
            rec = (int)database.insertOrThrow(table, "", record);
        }
        catch (Exception ex) {
            rec = -1;
        } finally{
            databaseManager.closeDatabase();
        }

        return rec;
    }

    /**
     * Atualiza registros no banco local.
     * @param context O contexto da activity de chamada.
     * @param table O nome da tabela em questão.
     * @param values O registro, já definido com os novos valores.
     * @param whereClause O critério para encontrar o registro.
     * @param whereArgs O array com os valores do critério.
     * @return A quantidade de registros afetados.
     */
    public int update(Context context, String table, ContentValues values, String whereClause, String[] whereArgs) {

        int rec = 0;

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DatabaseManager.initializeInstance(databaseHelper);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        SQLiteDatabase database = databaseManager.openDatabase();

        try {
            // Returns 0 both when no row matches and when the update throws.
            rec = database.update(table, values, whereClause, whereArgs);
        }
        catch (Exception ex) {
            rec = 0;
        } finally{
            databaseManager.closeDatabase();
        }

        return rec;
    }

    /**
     * Exclui um registro no banco local.
     * @param context O contexto da activity de chamada.
     * @param table O nome da tabela em questão.
     * @param key A chave de identificação do registro.
     *            Com 0, todos os registros da tabela são excluídos.
     * @return true se a exclusão foi executada sem erro.
     */
    public boolean delete(Context context, String table, int key) {

        boolean result = false;

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DatabaseManager.initializeInstance(databaseHelper);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        SQLiteDatabase database = databaseManager.openDatabase();

        // A key of 0 leaves the clause null, and delete() then removes every row of the table. Any
        // other key matches the id column.
        String whereClause = null;
        if (key != 0)
            whereClause = "id=" + key;

        try {
            database.delete(table, whereClause, null);
            // True means only that no exception occurred; deleting an id that does not exist still
            // returns true.
            result = true;
        }
        catch (Exception ex) {
            result = false;
        } finally{
            databaseManager.closeDatabase();
        }

        return result;
    }

    /**
     * Verifica se um determinado registro existe na tabela.
     * @param context O contexto da activity de chamada.
     * @param table O nome da tabela em questão.
     * @param selection O critério de seleção no banco de dados.
     * @param selectionArgs Java array de Strings, com os argumentos para a seleção.
     * @param columns O nome das colunas para a seleção.
     * @return Um valor booleano, que indica se existe um valor ou não.
     */
    public boolean exists(Context context, String table, String selection, String[] selectionArgs, String[] columns){
        boolean result = false;

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DatabaseManager.initializeInstance(databaseHelper);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        SQLiteDatabase database = databaseManager.openDatabase();

        Cursor cursor = null;
        try {
            // columns may be null to select all columns; only the row count matters. A failing
            // query, such as one on an unknown table, reads as "does not exist".
            cursor = database.query(table, columns, selection, selectionArgs, null, null, null);

            long rec = cursor.getCount();
            result = rec > 0;
        }
        catch (Exception ex) {
            result = false;
        } finally{
            databaseManager.closeDatabase();
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return result;
    }

    /**
     * Recupera todos os grupos eletrônicos do banco de dados local.
     * @param context O contexto da activity de chamada.
     * @return Um vetor de grupos, ou null se não houver nenhum.
     */
    public ChannelInfo[] listGroups(Context context) {
        ChannelInfo[] list = null;

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DatabaseManager.initializeInstance(databaseHelper);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        SQLiteDatabase database = databaseManager.openDatabase();

        Cursor cursor = null;
        String[] columns = new String[] {"cod_grupo",
                "grupo_nome"};

        try {
            cursor = database.query("grupo",
                    columns, null, null, null, null, null);

            // The array is sized from the row count, so each row fills one slot; 25 groups give an
            // array of 25. With no rows, null is returned, the same as on failure.
            int recCount = cursor.getCount();

            if (recCount > 0) {
                list = new ChannelInfo[recCount];

                int n = 0;
                while(cursor.moveToNext()){
                    ChannelInfo channel = new ChannelInfo();
                    channel.setNumber(cursor.getInt(cursor.getColumnIndex("cod_grupo")));
                    channel.setTitle(cursor.getString(cursor.getColumnIndex("grupo_nome")));
                    list[n] = channel;
                    n++;
                }
            }
        }
        catch (Exception ex) {
            list = null;
        } finally{
            databaseManager.closeDatabase();
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return list;
    }

    /**
     * Recupera o nome da marca.
     * @param context O contexto da activity de chamada.
     * @param filter, O código da marca.
     * @return O nome da marca.
     */
    public String getBrandName(Context context, int filter) {

        String brandName = null;
        Cursor cursor = null;
        String selection =  "cod_marca=?";
        // The code is bound as a string. Brands are stored per brand and group pair, so several
        // rows may share cod_marca; the name from the last row read is returned.
        String[] selectionArgs = { "" + filter};
        String[] columns = new String[] {"marca_nome" };

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DatabaseManager.initializeInstance(databaseHelper);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        SQLiteDatabase database = databaseManager.openDatabase();

        try {
            cursor = database.query("marca",
                    columns,
                    selection,
                    selectionArgs, null, null, null);

            if (cursor.getCount() > 0)
                while(cursor.moveToNext())
                    brandName = cursor.getString(cursor.getColumnIndex("marca_nome"));
        }
        catch(Exception ex){
            brandName = null;
        } finally{
            databaseManager.closeDatabase();
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return brandName;
    }

    /**
     * Recupera o nome do grupo eletrônico.
     * @param context O contexto da activity de chamada.
     * @param filter, O código do grupo eletrônico.
     * @return O nome do grupo eletrônico.
     */
    public String getGroupName(Context context, int filter) {

        String groupName = null;
        Cursor cursor = null;
        String selection =  "cod_grupo=?";
        // Returns null when no group has this code or the query fails.
        String[] selectionArgs = { "" + filter};
        String[] columns = new String[] {"grupo_nome" };

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DatabaseManager.initializeInstance(databaseHelper);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        SQLiteDatabase database = databaseManager.openDatabase();

        try {
            cursor = database.query("grupo",
                    columns,
                    selection,
                    selectionArgs, null, null, null);

            if (cursor.getCount() > 0)
                while(cursor.moveToNext())
                    groupName = cursor.getString(cursor.getColumnIndex("grupo_nome"));
        }
        catch(Exception ex){
            groupName = null;
        } finally{
            databaseManager.closeDatabase();
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return groupName;
    }

    /**
     * Obtém informações sobre o controle com determinado código.
     * @param context O contexto da activity de chamada.
     * @param filter O código do controle.
     * @return Um objeto RemoteConfig, ou null.
     */
    public RemoteConfig getControl(Context context, int filter) {

        RemoteConfig remote = null;
        Cursor cursor = null;
        String selection =  "cod_controle=?";
        // If several controle rows share the code, each one replaces remote, so the last row's
        // values win. The result is null when none match or on error.
        String[] selectionArgs = { "" + filter};

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DatabaseManager.initializeInstance(databaseHelper);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        SQLiteDatabase database = databaseManager.openDatabase();

        try {
            cursor = database.query("controle",
                    new String[]{"id",
                            "cod_controle",
                            "cod_marca",
                            "cod_grupo",
                            "status",
                            "funcao_nome",
                            "date"},
                    selection, selectionArgs, null, null, null);

            if (cursor.getCount() > 0)
                while(cursor.moveToNext()){
                    remote = new RemoteConfig();

                    remote.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    remote.setControlCode(cursor.getInt(cursor.getColumnIndex("cod_controle")));
                    remote.setBrandCode(cursor.getInt(cursor.getColumnIndex("cod_marca")));
                    remote.setGroupCode(cursor.getInt(cursor.getColumnIndex("cod_grupo")));
                    remote.setSystemId(cursor.getInt(cursor.getColumnIndex("status")));
                    remote.setName(cursor.getString(cursor.getColumnIndex("funcao_nome")));
                    remote.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    // These nested lookups open and close the shared database while this cursor is
                    // open.
                    remote.setBrandName(getBrandName(context, remote.getBrandCode()));
                    remote.setGroupName(getGroupName(context, remote.getGroupCode()));
                }
        }
        catch(Exception ex){
            remote = null;
        } finally{
            databaseManager.closeDatabase();
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return remote;
    }

    /**
     * Recupera uma string única com todos os códigos IR , de acordo com determinada chave de código hexadecimal.
     * @param database O banco de dados local.
     * @param filter O identificador do código hexadecimal.
     * @return A string única com os códigos IR.
     */
    public String getHexCodes(SQLiteDatabase database, int filter) {

        // Runs on the caller's database, which is not closed here. Returns null when no hex row
        // has this key.
        String hexCodes = null;
        Cursor cursor = null;

        String selection =  "cod_hex=?";
        String[] selectionArgs = { "" + filter};

        try {
            cursor = database.query("hex",
                    new String[]{"hex_codes"},
                    selection,
                    selectionArgs, null, null, null);

            if (cursor.getCount() > 0)
                while(cursor.moveToNext())
                    hexCodes = cursor.getString(cursor.getColumnIndex("hex_codes"));
        }
        catch(Exception ex){
            hexCodes = null;
        } finally{
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return hexCodes;
    }

    /**
     * Recupera todos os registros de sistema, contidos no banco de dados local.
     * @param context O contexto da activity de chamada.
     * @return Um vetor de registros, recuperados do banco de dados local.
     */
    public ReportPacket[] listSystems(Context context) {
        ReportPacket[] list = null;

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DatabaseManager.initializeInstance(databaseHelper);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        SQLiteDatabase database = databaseManager.openDatabase();

        Cursor cursor = null;
        String[] columns = new String[] {"id",
                "codapp",
                "cod_grupo",
                "codold",
                "codnew",
                "date"};

        try {
            cursor = database.query("sistema_atual", columns, null, null, null, null, null);

            // The array is sized from the row count. With no rows, null is returned, the same as
            // on failure, so callers must check for null before iterating.
            int recCount = cursor.getCount();

            if (recCount > 0) {
                list = new ReportPacket[recCount];

                int n = 0;
                while(cursor.moveToNext()){
                    ReportPacket remote = new ReportPacket();
                    remote.setType(cursor.getInt(cursor.getColumnIndex("id")));
                    remote.setAppCode(cursor.getInt(cursor.getColumnIndex("codapp")));
                    remote.setGroupCode(cursor.getInt(cursor.getColumnIndex("cod_grupo")));
                    remote.setOldCode(cursor.getInt(cursor.getColumnIndex("codold")));
                    remote.setNewCode(cursor.getInt(cursor.getColumnIndex("codnew")));
                    remote.setMessage(cursor.getString(cursor.getColumnIndex("date")));
                    list[n] = remote;
                    n++;
                }
            }
        }
        catch (Exception ex) {
            list = null;
        } finally{
            databaseManager.closeDatabase();
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return list;
    }

    /**
     * Lista as marcas existentes no banco de dados IR local,
     * de acordo com determinado critério de seleção.
     * @param context O contexto da activity de chamada.
     * @param selection O critério de seleção.
     * @param selectionArgs Os argumentos para o critério de seleção.
     * @return Um vetor de objetos Brand.
     */
    public Brand[] listBrands(Context context, String selection, String[] selectionArgs) {
        Brand[] list = null;

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DatabaseManager.initializeInstance(databaseHelper);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        SQLiteDatabase database = databaseManager.openDatabase();

        Cursor cursor = null;
        String[] columns = new String[] {"cod_marca",
                "cod_grupo",
                "marca_nome"};

        try {
            // A null selection lists every brand. The result is null both for no match and for an
            // error.
            cursor = database.query("marca",
                    columns, selection, selectionArgs, null, null, null);

            int recCount = cursor.getCount();

            if (recCount > 0) {
                list = new Brand[recCount];

                int n = 0;
                while(cursor.moveToNext()){
                    Brand brand = new Brand();
                    brand.setCodMarca(cursor.getInt(cursor.getColumnIndex("cod_marca")));
                    brand.setCodGrupo(cursor.getInt(cursor.getColumnIndex("cod_grupo")));
                    brand.setMarcaNome(cursor.getString(cursor.getColumnIndex("marca_nome")));
                    list[n] = brand;
                    n++;
                }
            }
        }
        catch (Exception ex) {
            list = null;
        } finally{
            databaseManager.closeDatabase();
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return list;
    }

}
