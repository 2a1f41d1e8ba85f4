// Stand-in for the RxGalleryFinal library (cn.finalteam.rxgalleryfinal): the picked image; its
// original path is a readable file (the stand-in copies the chosen image into the app's cache).
package cn.finalteam.rxgalleryfinal.bean;

public class ImageCropBean {

    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
