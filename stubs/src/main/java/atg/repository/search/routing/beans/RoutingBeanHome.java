// Part of the stand-in routing model (atg.repository.search.routing.beans): the common base of the
// homes that create, find and remove the routing beans, i.e. the items of the routing repository
// registered in the Nucleus at REPOSITORY_PATH. Unlike the module's generated homes, create()
// stores the new item at once.
package atg.repository.search.routing.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.rql.RqlStatement;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public abstract class RoutingBeanHome<T> implements EJBLocalHome {
  /** Where the routing repository is registered. */
  public static final String REPOSITORY_PATH = "/atg/search/routing/repository/SearchConfigurationRepository";

  private static final Map<String, RoutingBeanHome<?>> sHomes = new ConcurrentHashMap<>();

  private final Repository mRepository;
  private final RepositoryItemDescriptor mItemDescriptor;
  private final String mItemDescriptorName;
  private final RepositoryItemObjectFactory mFactory;

  /** Finds the routing repository; a DataModelException if it is not registered or lacks the type. */
  RoutingBeanHome(String pItemDescriptorName, RepositoryItemObjectFactory pFactory) throws DataModelException {
    mItemDescriptorName = pItemDescriptorName;
    mFactory = pFactory;
    mRepository = RJSupport.findRepository(REPOSITORY_PATH);
    mItemDescriptor = RJSupport.findItemDescriptor(REPOSITORY_PATH, mRepository, pItemDescriptorName);
    sHomes.put(pItemDescriptorName, this);
  }

  static EJBLocalHome getHome(String pItemDescriptorName) {
    return sHomes.get(pItemDescriptorName);
  }

  /** A new bean with a generated id, stored at once. */
  public T create() throws CreateException {
    return create(null);
  }

  /** A new bean with the id (a generated one if null), stored at once; DuplicateKeyException if taken. */
  @SuppressWarnings("unchecked")
  public T create(String pId) throws CreateException {
    T bean = (T) RJSupport.createNewRepository(mRepository, REPOSITORY_PATH, mItemDescriptorName, pId, mFactory);
    ((RoutingBeanImpl) bean).writeInstance();
    return bean;
  }

  /** The bean with the id; javax.ejb.ObjectNotFoundException if there is none. */
  @SuppressWarnings("unchecked")
  public T findByPrimaryKey(String pId) throws FinderException {
    return (T) RJSupport.findByRepositoryId(pId, mRepository, mItemDescriptorName, mFactory);
  }

  /** All stored beans of this type, oldest first. */
  public Collection<T> findAll() throws FinderException {
    return find("ALL");
  }

  /**
   * The beans matching a query such as "currentIndex = ?0" or "envName = ?0 ORDER BY envName"
   * (see RqlStatement for the forms); ?n takes pArgs[n]. A bean or an id can be given for a reference.
   */
  @SuppressWarnings("unchecked")
  public Collection<T> find(String pRql, Object... pArgs) throws FinderException {
    RqlStatement statement;
    try {
      statement = RJSupport.parseRqlStatement(pRql, pRql, mItemDescriptorName, REPOSITORY_PATH);
    } catch (DataModelException e) {
      FinderException fe = new FinderException(e.getMessage());
      fe.initCause(e);
      throw fe;
    }
    Object[] args = pArgs == null ? null : pArgs.clone();
    if (args != null)
      for (int i = 0; i < args.length; i++)
        if (args[i] instanceof RoutingBeanImpl)
          args[i] = ((RoutingBeanImpl) args[i])._getRepositoryItem();
    List<T> result = new ArrayList<>();
    for (Object bean : RJSupport.executeRqlStatement(statement, args, mItemDescriptor, mFactory))
      result.add((T) bean);
    return result;
  }

  /** Removes the bean with the id (a bean may be given too); RemoveException if there is none. */
  @Override
  public void remove(Object pPrimaryKey) throws RemoveException {
    RJSupport.removeInstance(mRepository, pPrimaryKey, mItemDescriptorName, getClass().getName());
  }
}
