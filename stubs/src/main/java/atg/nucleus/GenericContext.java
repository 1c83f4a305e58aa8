// Stand-in for the container's atg.nucleus.GenericContext: a component that holds named
// child components.
package atg.nucleus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GenericContext extends GenericService {
  private final Map<String, Object> mElements = new ConcurrentHashMap<>();

  /** Holds the component under the name; a GenericService takes the name's last part. */
  public void putElement(String pName, Object pComponent) {
    mElements.put(pName, pComponent);
    if (pComponent instanceof GenericService) {
      GenericService service = (GenericService) pComponent;
      service.mName = pName.substring(pName.lastIndexOf('/') + 1);
      service.mNucleus = getNucleus();
    }
  }

  /** The component held under the name, or null. */
  public Object getElement(String pName) {
    return mElements.get(pName);
  }
}
