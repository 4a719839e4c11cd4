/*
 * Replaces apwidgets' APWidgetContainer: a layout laid over the sketch in the activity's window,
 * holding the widgets at their positions.
 */
package apwidgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import processing.core.PApplet;

public class APWidgetContainer {

  final RelativeLayout layout;

  public APWidgetContainer(PApplet pApplet) {
    layout = new RelativeLayout(pApplet);
    pApplet.addContentView(layout, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public void addWidget(APEditText widget) {
    widget.init(layout);
  }

  public void show() {
    layout.setVisibility(View.VISIBLE);
  }

  public void hide() {
    layout.setVisibility(View.GONE);
  }
}
