// Stand-in for the RxGalleryFinal library (cn.finalteam.rxgalleryfinal), in the shape of the
// project's modified copy: openRadioSelectImage(Context, receiver, boolean, boolean) lets the user
// pick one image through the system picker (ui.activity.MediaActivity) and hands it to the
// receiver as an ImageRadioResultEvent.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

public final class RxGalleryFinalApi {

    private RxGalleryFinalApi() {
    }

    public static void setSelectPhotoFinish(boolean finish) {
        // The stand-in has no photo grid to go back to: its activity closes after every pick.
    }

    /**
     * Opens the picker for one image. The two flags of the project's copy (camera and crop
     * options of its photo grid) have no counterpart in the system picker and are not used.
     */
    public static void openRadioSelectImage(Context context,
                                            RxBusResultDisposable<ImageRadioResultEvent> receiver,
                                            boolean flag, boolean option) {
        RxBus.getDefault().register(receiver);
        Intent intent = new Intent(context, MediaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
