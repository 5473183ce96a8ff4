package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow fakes the tabs, so no tab view reaches the TabWidget. This
 * empty shadow, named in robolectric.properties, lets the real TabHost run.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {
}
