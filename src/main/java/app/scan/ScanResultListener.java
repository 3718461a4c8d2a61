/*
 * Forwards the outcome of an asynchronous Play Services task to static handlers on
 * VisionProcessorBase, along with the stored processor and overlay.
 */
package app.scan;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.alriria.craftsmanclub.ui.camerascan.view.GraphicOverlay;
import com.alriria.craftsmanclub.utils.barcodescanner.VisionProcessorBase;

public final class ScanResultListener implements OnSuccessListener, OnFailureListener {
  public final VisionProcessorBase processor;
  public final GraphicOverlay overlay;

  public ScanResultListener(GraphicOverlay overlay, VisionProcessorBase processor) {
    this.overlay = overlay;
    this.processor = processor;
  }

  /**
   * Takes the same arguments as the other constructor in swapped order, so either order builds an
   * identical listener.
   */
  public ScanResultListener(VisionProcessorBase processor,GraphicOverlay overlay) {
    this.processor = processor;
    this.overlay = overlay;
  }


  @Override
  public void onFailure(Exception e) {
    // This call takes the overlay first, while the success call takes the processor first.
    VisionProcessorBase.onDetectFailure(overlay,processor,e);
  }

  @Override
  public void onSuccess(Object o) {
    // The result arrives as an untyped Object and is passed on unchanged.
    VisionProcessorBase.runProcessLatestImage(processor,overlay,o);
  }
}
