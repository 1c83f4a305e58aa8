// Stand-in for the generated-bean runtime's atg.repository.tojava.runtime.RJRepositoryObject: a
// generated bean object backed by a repository item.
package atg.repository.tojava.runtime;

import javax.ejb.EJBLocalHome;

public interface RJRepositoryObject extends RJObject {
  /** True if the object was made for a new (transient) item. */
  boolean isNewlyCreated();

  /** The home of the free-standing bean of the same type. */
  EJBLocalHome _getBeanHome();

  Object getPropertyValue(String pPropertyName);

  void setPropertyValue(String pPropertyName, Object pValue);
}
