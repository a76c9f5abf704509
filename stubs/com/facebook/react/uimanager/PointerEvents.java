// Stand-in for React Native's com.facebook.react.uimanager.PointerEvents (react-android is not in
// the build): the pointer-events modes the session-capture SDK compares against.
package com.facebook.react.uimanager;

public enum PointerEvents {
    NONE, BOX_NONE, BOX_ONLY, AUTO
}
