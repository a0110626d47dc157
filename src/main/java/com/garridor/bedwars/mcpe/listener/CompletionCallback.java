/*
 * A single no-argument notification that some operation has finished.
 */
package com.garridor.bedwars.mcpe.listener;

public interface CompletionCallback {
    void onComplete();
}
