// Stand-in for the RxGalleryFinal library (cn.finalteam.rxgalleryfinal): the base of the result
// events that the gallery hands to a RxBusResultDisposable.
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class BaseResultEvent {
}
