package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.support.v7.widget.Toolbar;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;

import tv.remote.control.foralltvs.R;

import static org.junit.Assert.assertEquals;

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
    }
}
