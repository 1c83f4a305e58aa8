// Part of the stand-in routing model (atg.repository.search.routing.beans): the common base of the
// beans that stand for items of the routing repository
// (/atg/search/routing/repository/SearchConfigurationRepository). Values are read from and written
// to the item at once; equals and hashCode go by bean type and id.
package atg.repository.search.routing.beans;

import atg.repository.RepositoryItem;
import atg.repository.memory.MemoryItem;
import atg.repository.memory.MemoryRepository;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public abstract class RoutingBeanImpl implements EJBLocalObject, RepositoryItemWrapper {
  final MemoryItem mItem;

  RoutingBeanImpl(RepositoryItem pItem) {
    mItem = (MemoryItem) pItem;
  }

  @Override
  public RepositoryItem _getRepositoryItem() {
    return mItem;
  }

  public String getId() {
    return mItem.getRepositoryId();
  }

  /** The id. */
  @Override
  public Object getPrimaryKey() {
    return getId();
  }

  /** True once the item has been removed (e.g. by RoutingBeanHome.remove or remove()). */
  public boolean isRemoved() {
    return mItem.isRemoved();
  }

  /** Stores the item if it is new (and the new items it refers to); values are written at once anyway. */
  public void writeInstance() {
    RJSupport.writeInstance(null, mItem, false, getClass().getName());
  }

  /** Removes the item, and the items it owns (see the repository definition's cascade="delete"). */
  @Override
  public void remove() {
    RJSupport.removeInstance(null, mItem, mItem.getItemDescriptor().getItemDescriptorName(), getClass().getName());
  }

  /** The last home made for this bean type, or null. */
  @Override
  public EJBLocalHome getEJBLocalHome() {
    return RoutingBeanHome.getHome(mItem.getItemDescriptor().getItemDescriptorName());
  }

  @Override
  public boolean isIdentical(EJBLocalObject pOther) {
    return equals(pOther);
  }

  @Override
  public boolean equals(Object pOther) {
    return pOther != null && pOther.getClass() == getClass()
        && getId().equals(((RoutingBeanImpl) pOther).getId());
  }

  @Override
  public int hashCode() {
    return getId().hashCode();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + mItem + "]";
  }

  Object get(String pProperty) {
    return RJSupport.getPropertyValue(mItem, pProperty);
  }

  void set(String pProperty, Object pValue) {
    RJSupport.setPropertyValue(mItem, pValue, pProperty, getClass().getName());
  }

  Object getReference(String pProperty, RepositoryItemObjectFactory pFactory) {
    return RJSupport.getRepositoryItemPropertyValue(mItem, pProperty, pFactory);
  }

  SearchIndex index(String pProperty) {
    return (SearchIndex) getReference(pProperty, _SearchIndexHome_ReposImpl.sFactory);
  }

  SearchEnvironment environment(String pProperty) {
    return (SearchEnvironment) getReference(pProperty, _SearchEnvironmentHome_ReposImpl.sFactory);
  }

  /** The value kept on the item under the property (not persistent), made by pNew on first use. */
  Object getOrMake(String pProperty, Supplier<?> pNew) {
    synchronized (MemoryRepository.LOCK) {
      Object value = get(pProperty);
      if (value == null) {
        value = pNew.get();
        set(pProperty, value);
      }
      return value;
    }
  }

  List getReferenceList(String pProperty, RepositoryItemObjectFactory pFactory, Class<?> pElementType) {
    return RJSupport.getRepositoryItemListPropertyValue(mItem, pProperty, pFactory, pElementType);
  }

  Set getReferenceSet(String pProperty, RepositoryItemObjectFactory pFactory, Class<?> pElementType) {
    return RJSupport.getRepositoryItemSetPropertyValue(mItem, pProperty, pFactory, pElementType);
  }
}
