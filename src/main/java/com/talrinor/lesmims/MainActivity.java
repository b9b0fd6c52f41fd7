/*
 * Android activity whose behavior comes entirely from Capacitor's BridgeActivity, adding no
 * members.
 */
package com.talrinor.lesmims;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
