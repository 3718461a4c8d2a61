/*
 * Lets one object stand in for three callback types, each forwarding its captured trio plus any
 * callback argument to a static method on the class that built it. Every callback casts the fields
 * to the types of one constructor, so an instance must only be used through the interface that
 * matches how it was built; calling execute on one made from remote config throws
 * ClassCastException.
 */
package adapters;

import android.graphics.Bitmap;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.alriria.craftsmanclub.ui.camerascan.view.GraphicOverlay;
import com.alriria.craftsmanclub.utils.barcodescanner.VisionProcessorBase;

// Holds three captured values; which callback is meaningful depends on the constructor used.
public final class CallbackAdapter implements SynchronizationGuard.CriticalSection, Continuation, OnSuccessListener {
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackAdapter(DefaultScheduler scheduler, TransportContext transportContext, EventInternal eventInternal) {
        this.first = scheduler;
        this.second = transportContext;
        this.third = eventInternal;
    }

    public CallbackAdapter(FirebaseRemoteConfig remoteConfig, Task task, Task task2) {
        this.first = remoteConfig;
        this.second = task;
        this.third = task2;
    }

    public CallbackAdapter(GraphicOverlay graphicOverlay, Bitmap bitmap, VisionProcessorBase visionProcessorBase) {
        this.first = graphicOverlay;
        this.second = bitmap;
        this.third = visionProcessorBase;
    }

    @Override
    public Object then(Task task) {
        // The completed task comes after the two captured ones, and whatever
        // FirebaseRemoteConfig.g returns becomes this continuation's result.
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) this.first, (Task) this.second, (Task) this.third, task);
    }

    @Override
    public Object execute() {
        // The value from DefaultScheduler.b is returned to whatever runs this section.
        return DefaultScheduler.b((DefaultScheduler) this.first, (TransportContext) this.second, (EventInternal) this.third);
    }

    @Override
    public void onSuccess(Object result) {
        // The detection result is passed through uncast, last, after the overlay, bitmap and
        // processor.
        VisionProcessorBase.onDetectSuccess((GraphicOverlay) this.first, (Bitmap) this.second, (VisionProcessorBase) this.third, result);
    }
}
