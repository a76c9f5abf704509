package com.lanvotro.instrument.internal;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.Window;

/**
 * Node for a window's root view; reads the window's dim amount and the screen size.
 */
public final class RootViewNode extends ViewNode {

  private int screenWidth;
  private int screenHeight;

  RootViewNode(final View view) {
    super(view);
  }

  /**
   * Checks if the view is a root view: its parent is not a view and its class is
   * a DecorView or PopupDecorView.
   *
   * @param view The view to check.
   * @return True if it's a root view, false otherwise.
   */
  public static boolean isRootView(final View view) {
    // A view with a View parent is nested, so it cannot be a window root regardless of its class
    // name.
    if(view.getParent() instanceof View) {
      return false;
    }

    String className = view.getClass().getSimpleName();
    // Matched by simple class name.
    if(className.equals("DecorView") || className.equals("PopupDecorView")) {
      return true;
    }
    return false;
  }

  /** A root takes touches unless its window is flagged not touchable. */
  public static boolean isTouchable(final View view) {
    android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
    return !(params instanceof android.view.WindowManager.LayoutParams)
        || (((android.view.WindowManager.LayoutParams) params).flags
            & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
  }

  /**
   * Read reflectively from the view's mWindow field; -1 means no window or the read failed.
   */
  private float getDimAmount() {
    View view = viewRef.get();
    if(view != null) {
      try {
        Window mWindow = (Window) Reflect.getField(view, "mWindow");
        if(mWindow != null) {
          return mWindow.getAttributes().dimAmount;
        }
      } catch(Exception e) {
      }
    }
    return -1.0f;
  }

  @Override
  public final void computeStyle() {
    super.computeStyle();
    View view = viewRef.get();
    if(view != null) {
      // The tag keeps the top from before the inset adjustment below.
      if(state instanceof NodeTag) {
        ((NodeTag) state).top = this.top;
      }
      Drawable background = view.getBackground();
      if(background instanceof InsetDrawable) {
        // Shrink the bounds by the inset drawable's padding
        Rect padding = StringUtils.getPadding(background);
        if(StringUtils.isValidRect(padding)) {
          // Despite its name this holds the inset-adjusted height, e.g. height 100 with padding
          // top 10 and bottom 20 gives 70.
          int top = this.height - (padding.top + padding.bottom);
          int width = this.width - (padding.left + padding.right);
          int adjustedTop = this.top + padding.top;
          int adjustedLeft = this.left + padding.left;
          // Applied only when both adjusted sizes are non-zero with the same sign, so insets that
          // consume the whole view leave the bounds unchanged.
          if(top * width > 0) {
            this.height = top;
            this.width = width;
            this.top = adjustedTop;
            this.left = adjustedLeft;
          }
        }
      }
    }
    // Screen size is refreshed on every style computation and used by getStyle.
    screenWidth = StringUtils.roundPx(StringUtils.getScreenWidth());
    screenHeight = StringUtils.roundPx(StringUtils.getScreenHeight());
  }

  @Override
  public final String getStyle() {
    HtmlBuffer style = new HtmlBuffer();

    float dimAmount = getDimAmount();
    // Dim amounts of 0, 1, or the -1 failure value add no background; e.g. 0.5 becomes black with
    // alpha 127.
    if(dimAmount > 0f && dimAmount < 1f) {
      style.appendStyle(Flags.BACKGROUND, StringUtils.toColorString(Color.argb((int) (255 * dimAmount), 0, 0, 0)));
    }

    boolean isScrollable = state instanceof NodeTag && ((NodeTag) state).scrollable;
    return style.appendStyle(Flags.WIDTH, screenWidth)
      .appendStyle(Flags.HEIGHT, screenHeight)
      .appendNamedStyle("overflow", Flags.OVERFLOW_MODE)
      .appendStyleIf(Flags.SCROLLBAR, "none", isScrollable && canScroll()).toString();
  }
}
