// Stand-in for React Native's com.facebook.react.uimanager.ReactPointerEventsView (react-android is
// not in the build): a view that says which pointer events it takes.
package com.facebook.react.uimanager;

public interface ReactPointerEventsView {
    PointerEvents getPointerEvents();
}
