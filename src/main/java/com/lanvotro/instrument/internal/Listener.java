package com.lanvotro.instrument.internal;

public abstract class Listener {
  public short state = 0;

  public boolean active;

  public boolean touched;
  public boolean clicked;
  public boolean focused;

  public boolean pressed;

  public boolean hidden;

  public boolean enabled;

  /** Shown even where masking or exclusion would hide it (showView, or a forced parent). */
  public boolean forced;

  /** Marked for replay (hideView): kept out of the page but still tracked. */
  public boolean replay;

  /** Its text is masked in the page. */
  public boolean masked;

  float top;
  float left;
  float width;
  float height;

  float alpha;

  public String label;

  ParentNode parent;

  /**
   * Takes the parent's forced, replay, hidden and masked flags: a flag set on the parent holds
   * for the children.
   */
  final void setParent(Listener parentListener) {
    if (parentListener != null) {
      forced |= parentListener.forced;
      replay |= parentListener.replay;
      masked |= parentListener.masked;
      hidden |= parentListener.hidden && !forced;
    }
  }

  /** Applies a configured rule found for this state. */
  final void applyBinding(ViewRules.Binding binding) {
    if (binding != null) {
      masked |= binding.mask;
      hidden |= binding.hide;
      forced |= binding.show;
    }
  }

  /**
   * Hook for subclasses; does nothing by default.
   */
  protected void onChanged(Object view) {}

  public abstract String getLabel();

  /**
   * Merges interaction flags into this listener. Once active, the clicked and focused
   * flags are no longer set; touched is always accumulated.
   */
  private void updateFlags(boolean active, boolean touched, boolean clicked, boolean focused) {
    // An active flag wins: once active is set, later clicked or focused values are ignored, and
    // clicked takes precedence over focused.
    if (active) {
      this.active = true;
    }
    else if (!this.active) {
      if (clicked) {
        this.clicked = true;
      }
      else if (focused) {
        this.focused = true;
      }
    }
    // Touched is OR-ed in, so it can be set but never cleared here.
    this.touched |= touched;

    if (this instanceof InteractionTracker.Item) {
      InteractionTracker.onFlagsChanged((InteractionTracker.Item) this, this.active, this.clicked, this.focused);
    }
  }

  /**
   * Reads the flags from the given listener and copies them onto this listener.
   */
  final void copyFlags(Listener listener) {
    if (listener != null) {
      updateFlags(listener.active, listener.touched, listener.clicked, listener.focused);
    }
  }

  /**
   * Reads the flags from the given touch state and copies them onto this listener.
   */
  final void copyFlagsFrom(TouchHandler.TouchState touchState) {
    if (touchState != null) {
      // A touch state carries no touched flag, so false is passed and leaves the current value
      // unchanged.
      updateFlags(touchState.active, false, touchState.clicked, touchState.focused);
    }
  }

  /**
   * Returns the object referenced by this listener, or null if it holds no reference.
   */
  public final Object getView() {
    // Only ViewState and NodeInfo hold a reference; any other subclass yields null, as does a
    // cleared reference.
    if (this instanceof ViewState) {
      return ((ViewState)this).viewRef.get();
    }
    else if (this instanceof NodeInfo) {
      return ((NodeInfo)this).nodeRef.get();
    }
    return null;
  }
}
