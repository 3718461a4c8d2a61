/*
 * Acts as a Firebase ComponentFactory for seven registrars. The static fields hold one shared
 * instance per selector value. Its create method hands the ComponentContainer to the static method
 * of the registrar the selector picks and returns that result unchanged. Nothing changes after
 * construction, so one instance can serve any number of create calls.
 */
package components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

/** Component factory that routes create calls to a registrar chosen by the selector. */
public final class ComponentDispatcher implements ComponentFactory {
  public static final ComponentDispatcher abtFactory = new ComponentDispatcher(0);
  public static final ComponentDispatcher transportFactory = new ComponentDispatcher(1);
  public static final ComponentDispatcher heartBeatFactory = new ComponentDispatcher(2);
  public static final ComponentDispatcher installationsFactory = new ComponentDispatcher(3);
  public static final ComponentDispatcher perfFactory = new ComponentDispatcher(4);
  public static final ComponentDispatcher userAgentFactory = new ComponentDispatcher(5);
  public static final ComponentDispatcher remoteConfigFactory = new ComponentDispatcher(6);

  /**
   * Values 0 to 5 map to the cases below, and every other value, not only 6, reaches the remote
   * config registrar.
   */
  public final int selector;

  public ComponentDispatcher(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object create(ComponentContainer container) {
    switch (this.selector) {
      case 0:
        return AbtRegistrar.a(container);

      case 1:
        return TransportRegistrar.a(container);

      case 2:
        return DefaultHeartBeatInfo.e(container);

      case 3:
        return FirebaseInstallationsRegistrar.a(container);

      case 4:
        return FirebasePerfRegistrar.a(container);

      case 5:
        return DefaultUserAgentPublisher.a(container);
    }

    // Reached for selector 6 and for any value the switch does not match, since no case returns
    // early for those values.
    return RemoteConfigRegistrar.a(container);
  }
}
