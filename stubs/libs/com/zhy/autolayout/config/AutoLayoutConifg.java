// Stand-in for the AutoLayout library's configuration (com.zhy.autolayout): only the call this app makes.
// The real library scales layouts from the manifest's design_width/design_height; here the call changes nothing.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {

    private static final AutoLayoutConifg instance = new AutoLayoutConifg();

    public static AutoLayoutConifg getInstance() {
        return instance;
    }

    public AutoLayoutConifg useDeviceSize() {
        return this;
    }
}
