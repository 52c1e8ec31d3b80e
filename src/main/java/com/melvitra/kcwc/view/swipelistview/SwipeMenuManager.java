package com.melvitra.kcwc.view.swipelistview;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the swipe menus that are open, so that a screen can close them all at once.
 */
public final class SwipeMenuManager {
    private static final SwipeMenuManager INSTANCE = new SwipeMenuManager();

    private final List<SwipeMenu> openMenus = new ArrayList<>();

    private SwipeMenuManager() {
    }

    public static SwipeMenuManager getInstance() {
        return INSTANCE;
    }

    public void closeAll() {
        List<SwipeMenu> menus = new ArrayList<>(openMenus);
        openMenus.clear();
        for (SwipeMenu menu : menus) {
            menu.closeMenu();
        }
    }

    public void closeAllMenus() {
        closeAll();
    }

    /** A menu that can be closed. */
    public interface SwipeMenu {
        void closeMenu();
    }
}
