/*
 * Holds process-wide app state, namely the active user, a sound-off flag and a popup flag, in one
 * lazily created instance shared through getInstance.
 */
package com.lg.aiims.appState;

import com.lg.aiims.pojos.LGActiveUser;

public class LGAppState {

    private static LGAppState instance = null;
    LGActiveUser activeUser = new LGActiveUser();
    private boolean isSoundDisabled = false;
    /**
     * volatile, so a write from one thread is seen by reads on other threads.
     */
    private volatile boolean hasPopup;

    public static LGAppState getInstance() {

        // The lock is taken only while no instance exists yet, and the second check stops two
        // threads from each creating one.
        if (instance == null) {
            synchronized (LGAppState.class) {
                if (instance == null) {
                    instance = new LGAppState();
                }
            }
        }

        return instance;
    }

    public boolean isSoundDisabled() {
        return isSoundDisabled;
    }

    public void setIsSoundDisabled(boolean isSoundDisabled) {
        this.isSoundDisabled = isSoundDisabled;
    }

    public LGActiveUser getActiveUser() {
        return activeUser;
    }

    public void setActiveUser(LGActiveUser activeUser) {
        this.activeUser = activeUser;
    }

    public void clearAll() {
        // Replaces the shared instance with fresh defaults (sound on, a new empty user, no popup);
        // code still holding the old instance keeps its old values.
        instance = new LGAppState();
    }

    public boolean isHasPopup() {
        return hasPopup;
    }

    public void setHasPopup(boolean hasPopup) {
        this.hasPopup = hasPopup;
    }
}
