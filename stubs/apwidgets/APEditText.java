/*
 * Replaces apwidgets' APEditText: an EditText placed in pixels in an APWidgetContainer. Calls made
 * before it is in a container take effect once it is.
 */
package apwidgets;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

public class APEditText {

  int x, y, width, height, inputType, imeOptions;
  float textSize;
  String text = "";
  boolean closeImeOnDone;
  EditText view;

  public APEditText(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  void init(RelativeLayout layout) {
    final Context context = layout.getContext();
    view = new EditText(context);
    view.setOnEditorActionListener((v, actionId, event) -> {
      if (closeImeOnDone && actionId == EditorInfo.IME_ACTION_DONE) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(v.getWindowToken(), 0);
        return true;
      }
      return false;
    });
    layout.addView(view);
    update();
    view.setText(text);
  }

  void update() {
    if (view == null) return;
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
    params.leftMargin = x;
    params.topMargin = y;
    view.setLayoutParams(params);
    if (textSize > 0) view.setTextSize(textSize);
    if (inputType != 0) view.setInputType(inputType);
    view.setImeOptions(imeOptions);
  }

  public void setPosition(int x, int y) {
    this.x = x;
    this.y = y;
    update();
  }

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
    update();
  }

  public void setTextSize(int size) {
    textSize = size;
    update();
  }

  public void setInputType(int type) {
    inputType = type;
    update();
  }

  public void setImeOptions(int options) {
    imeOptions = options;
    update();
  }

  public void setCloseImeOnDone(boolean close) {
    closeImeOnDone = close;
  }

  public void setText(String text) {
    this.text = text;
    if (view != null) view.setText(text);
  }

  public String getText() {
    return view == null ? text : view.getText().toString();
  }
}
