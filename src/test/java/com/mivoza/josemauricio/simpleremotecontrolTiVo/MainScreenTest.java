/*
 * Starts the main screen on a fresh install and checks the toolbar title, the two tab labels, and
 * the layout: the tab host must reach the bottom of the window, and the first key row must have
 * height and end inside it.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;

import tv.remote.control.foralltvs.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTestBase {

    @Test
    public void freshInstallShowsTheSetTopBoxTabAndThePlusTab() {
        MainActivity main = startMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        TabHost tabs = main.findViewById(R.id.tabhost);
        assertEquals("STB - Orbitel HD", toolbar.getTitle().toString());
        assertEquals(2, tabs.getTabWidget().getTabCount());
        assertEquals("Orbitel HD", ((TextView) tabs.getTabWidget().getChildTabViewAt(0).findViewById(android.R.id.title)).getText().toString());
        assertEquals("+", ((TextView) tabs.getTabWidget().getChildTabViewAt(1).findViewById(android.R.id.title)).getText().toString());

        // The tabs fill the window below the toolbar, and the first key row lies inside it.
        int bottom = main.getWindow().getDecorView().getHeight();
        assertEquals(bottom, bottomInWindow(tabs));
        for (int id : new int[]{R.id.power_on, R.id.imageButton9, R.id.power_off}) {
            View key = main.findViewById(id);
            assertTrue(key.getHeight() > 0 && bottomInWindow(key) <= bottom);
        }
    }

    /**
     * Gives a view's bottom edge in window pixels, its top from getLocationInWindow plus its
     * height, so a view at y 100 that is 50 tall ends at 150.
     */
    private static int bottomInWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight();
    }
}
