package com.mivoza.josemauricio.simpleremotecontrolTiVo;

/**
 * Interface que define os callbacks
 * de sucesso e de falha de uma tarefa.
 */
public interface RemoteCallback {
    /**
     * Neither callback carries a result or an error; callers learn only success or failure.
     */
    void onDone();
    void onFail();
}
