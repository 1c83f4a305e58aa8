// Stand-in for the generated-bean runtime's atg.repository.tojava.runtime.RJObject: what every
// generated bean object offers, whether it wraps a repository item or is a free-standing bean.
package atg.repository.tojava.runtime;

import javax.ejb.EJBLocalObject;

public interface RJObject extends EJBLocalObject {
  String _getItemDescriptorName();

  /** The bean interface the object implements, e.g. SearchProject.class. */
  Class _getObjectInterfaceClass();

  /** Saves the object: adds a new item to its repository, or writes a changed one. */
  void writeInstance();

  /** Makes the object writable (obtains its mutable item). */
  void prepareInstanceForWrite();

  boolean _isMutable();

  boolean isRemoved();
}
