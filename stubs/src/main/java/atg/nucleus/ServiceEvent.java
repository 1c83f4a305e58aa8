// Stand-in for the container's atg.nucleus.ServiceEvent: what a component is told when it starts.
package atg.nucleus;

import java.util.EventObject;

public class ServiceEvent extends EventObject {
  private final Nucleus mNucleus;

  public ServiceEvent(Object pSource, Object pService, Nucleus pNucleus, Object pConfiguration) {
    super(pSource);
    mNucleus = pNucleus;
  }

  public Nucleus getNucleus() { return mNucleus; }
}
