package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.ads.helper.AdHelper;
import com.ads.helper.analytics.Tracker;
import com.ads.helper.state.AdState;

import java.util.Vector;

import tv.remote.control.foralltvs.R;

/**
 * Classe intermediária para o aplicativo.
 */

public class AppState {
    /**
     * O contexto da activity de chamada.
     */
    private static Context context;

    /**
     * Referência à instancia primária de AppState.
     */
    private static AppState instance = null;

    /**
     * Tracker do aplicativo.
     */
    private static Tracker tracker = null;

    /**
     * Objeto ad helper.
     */
    private static AdHelper adHelper = null;

    /**
     * Vetor de controles do aplicativo.
     */
    private static Vector<RemoteConfig> controls = null;

    /**
     * Configurações de desbloqueio do app.
     */
    private static UnlockState settings = null;

    /**
     * Construtor do objeto AppState.
     */
    protected AppState(Context ctx) {
        // The context is held in a static field. getInstance constructs only once, so the first
        // caller's context serves every later call.
        context = ctx;
    }

    /**
     * Obtenha a instância do AppState.
     */
    public static AppState getInstance(Context ctx) {
        if (instance == null) instance = new AppState(ctx);
        return instance;
    }

    /**
     * Dá uma representação em matriz da conversão de um byte em binário.
     * @param b O byte usado para representar o estado das configurações de desbloqueio.
     * @return O estado das configurações, em binário.
     */
    public static boolean[] toBits(byte b){
        boolean[] bits = new boolean[8];
        // Masking with 255 maps negative bytes to 0..255, e.g. -1 becomes 255 and all eight bits
        // are true.
        int n = b & 255;
        for (int i = 0; i < 8; i++) bits[i] = false;

        // Fills from the end, most significant bit first: bits[0] is bit 7. For 5, bits[5] and
        // bits[7] are true.
        int j = 7;
        while (n > 0) {
            bits[j--] = n % 2 != 0;
            n = n / 2;
        }
        return bits;
    }

    /**
     * Recupera a interface personalizada para o controle atual,
     * de acordo com o seu tipo.
     * @param db O banco de dados local.
     * @param codeControl Código do controle.
     * @param codeType Tipo (grupo) do controle.
     * @param brandCode Código da marca, repassado à montagem do layout.
     * @return Um objeto ButtonMap, que armazena o layout do controle.
     */
    public ButtonMap getLayout(SQLiteDatabase db, int codeControl, int codeType, int brandCode) {
        RemoteDao remoteDao = new RemoteDao();
        String selection =  "cod_controle=?";
        String[] selectionArgs = { "" + codeControl};
        // Runs on the caller's database. A null result, meaning the query failed, makes this
        // method return null.
        Vector<FunctionEntry> functions = remoteDao.listKeys(db, selection, selectionArgs);
        ButtonMap buttons = null;

        if (functions != null) {
            RemoteProfileBuilder remoteProfile = new RemoteProfileBuilder();
            // Groups 1 and 7 share the TV layout, and 3, 4 and 20 share the player layout. Any
            // other code falls to default and returns null.
            switch (codeType) {
                case 1:
                    buttons = remoteProfile.buildNetflixProfile(functions, brandCode);
                    break;
                case 2:
                    buttons = remoteProfile.buildGenericProfile(functions, brandCode);
                    break;
                case 3:
                    buttons = remoteProfile.buildBasicProfile(functions, brandCode);
                    break;
                case 4:
                    buttons = remoteProfile.buildBasicProfile(functions, brandCode);
                    break;
                case 6:
                    buttons = remoteProfile.buildCableProfile(functions, brandCode);
                    break;
                case 7:
                    buttons = remoteProfile.buildNetflixProfile(functions, brandCode);
                    break;
                case 10:
                    buttons = remoteProfile.buildConsoleProfile(functions, brandCode);
                    break;
                case 14:
                    buttons = remoteProfile.buildInputProfile(functions, brandCode);
                    break;
                case 18:
                    buttons = remoteProfile.buildClimateProfile(functions, brandCode);
                    break;
                case 20:
                    buttons = remoteProfile.buildBasicProfile(functions, brandCode);
                    break;
                default:
                    break;
            }
            return buttons;
        }
        return null;
    }

    /**
     * Tracker do aplicativo, criado com o nome do app.
     */
    public Tracker getTracker() {
        if (tracker == null) tracker = new Tracker(context.getString(R.string.app_name));
        return tracker;
    }

    /**
     * Prepara o vetor de controles.
     * @param controls Vetor de objetos de configuração do app.
     */
    public void setControls(Vector<RemoteConfig> controls){
        // Writes the shared static vector. Passing null makes the next getControls reload from the
        // database.
        this.controls = controls;
    }

    /**
     * Recupera o vetor de controles.
     * @return Um vetor de objetos de configuração do app.
     */
    public Vector<RemoteConfig> getControls(){
        // Built once from the sistema_atual rows: getChecksum selects each control and getType
        // overrides its system id. If listSystems returns null, the loop throws and this call
        // returns null, and controls is cleared so that the next call reloads.
        if (controls == null){
            DatabaseHelper databaseHelper = new DatabaseHelper(context);
            DatabaseManager.initializeInstance(databaseHelper);
            DatabaseManager databaseManager = DatabaseManager.getInstance();
            SQLiteDatabase database = databaseManager.openDatabase();
            RemoteDao remoteDao = new RemoteDao();
            controls = new Vector<>();

            try {
                ReportPacket[] systems = remoteDao.listSystems(context);
                for (ReportPacket item : systems) {
                    RemoteConfig remote = remoteDao.getControl(context, item.getNewCode());
                    if (remote != null) {
                        remote.setSystemId(item.getType());
                        // Layouts use the database opened above, while getControl and listSystems
                        // open and close the shared database on their own in between.
                        remote.setProfile(getLayout(database, remote.getControlCode(), remote.getGroupCode(), remote.getBrandCode()));
                        controls.add(remote);
                    }
                }
            }
            catch(Exception ex) {
                controls = null;
                return null;
            } finally {
                databaseManager.closeDatabase();
            }
        }
        return controls;
    }

    /**
     * Recupera o objeto AdHelper, criando-o na primeira chamada.
     * Na primeira execução, se o estado estiver indefinido ou obsoleto,
     * marca a segunda flag das configurações de desbloqueio.
     */
    public AdHelper getAdHelper(){
        if (adHelper == null) {
            adHelper = new AdHelper(context, getTracker());
            AdState adState = adHelper.getAdState();
            // settings is read without a null check, so getSettings must have run first. Flag 0 is
            // the first-run flag loaded there.
            if (settings.getFlags()[0] && (adState == AdState.Undefined || adState == AdState.Obsolete)) settings.getFlags()[1] = true;
            adHelper.setAdState(adState);
        }
        return adHelper;
    }

    /**
     * Recupera o estado de desbloqueio do aplicativo.
     * Caso não tenha sido definido, utiliza as configurações,
     * retidas como preferências de usuário, do aplicativo.
     * @return Um objeto UnlockState das configurações de desbloqueio.
     */
    public UnlockState getSettings(){
        if (settings == null) {
            settings = new UnlockState();

            SharedPreferences prefs = context.getSharedPreferences("tv.remote.control.foralltvs", Context.MODE_PRIVATE);
            // The stored int is cast to byte, keeping only its low 8 bits, e.g. 257 becomes 1. The
            // default 1 sets only bits[7], and bits[0] is then replaced by "primeira_vez", which
            // defaults to true.
            settings.setFlags(AppState.toBits((byte)prefs.getInt("byte_escova", 1)));
            settings.getFlags()[0] = prefs.getBoolean("primeira_vez", true);
            settings.setLinkedDeviceId(prefs.getInt("tv_vinculada", 0));
        }
        return settings;
    }
}
