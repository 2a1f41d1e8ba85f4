// Stand-in for the BasePopup library (razerdp.basepopup), 3.x API as the app calls it: a popup
// whose content is inflated from a layout by setContentView(int), handed to onViewCreated(View),
// and shown full width at the bottom of the activity's window by showPopupWindow().
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class BasePopupWindow {

    private final Context context;
    private PopupWindow popupWindow;

    public BasePopupWindow(Context context) {
        this.context = context;
    }

    /** Inflates the layout as the popup's content, then calls onViewCreated with it. */
    public void setContentView(@LayoutRes int layoutResId) {
        View contentView = LayoutInflater.from(context).inflate(layoutResId, new FrameLayout(context), false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the content close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        onViewCreated(contentView);
    }

    /** Called once the content view exists; subclasses bind their views here. */
    public void onViewCreated(@NonNull View contentView) {
    }

    /** Shows the popup at the bottom of the activity's window. */
    public void showPopupWindow() {
        // Always shown at the bottom, full width, with nothing dimmed in this stub; BasePopup
        // itself centres a popup by default and dims the screen behind it.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
