/*
 * Repository-backed home for base customization data selections. It creates, finds and removes
 * items of the baseCustomizationDataSelection descriptor in the search admin repository and
 * returns them as typed wrappers. The constructor fills static fields with the repository, the
 * descriptor and three parsed RQL queries, so one instance must be built before any create, finder
 * or remove call. Every result passes through sFactory, which picks the wrapper class from each
 * item's descriptor name. A finder over the base descriptor can therefore return project, sync
 * task or content source set subclasses.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.rql.RqlStatement;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * _BaseCustomizationDataSelectionHome_ReposImpl implements repository-specific implementation
 * of the _BaseCustomizationDataSelectionHome interface.
 *
 */
public class _BaseCustomizationDataSelectionHome_ReposImpl
  extends _BaseCustomizationDataSelectionHome_Impl
{
  private static final long serialVersionUID = 1L;

  /**
   * Static and shared by every instance and by the wrapper classes, which read sRepository for
   * writes and removal; each constructor call reassigns both fields.
   */
  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;

  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory()
  {
    // pNewlyCreated is not consulted; each wrapper instead gets the item's isTransient() as its
    // new-item flag. A null item yields null rather than a wrapper.
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
    {
      if (pItem == null)
        return null;
      
      try
      {
        // Example: an item whose descriptor is named syncTaskCustomizationDataSelection gets a
        // _SyncTaskCustomizationDataSelection_ReposImpl, while a name matching none of the three
        // checks falls through to the base wrapper.
        if (pItem.getItemDescriptor().getItemDescriptorName().equals("projectCustomizationDataSelection"))
          return new _ProjectCustomizationDataSelection_ReposImpl(pItem, pItem.isTransient());
        
        if (pItem.getItemDescriptor().getItemDescriptorName().equals("syncTaskCustomizationDataSelection"))
          return new _SyncTaskCustomizationDataSelection_ReposImpl(pItem, pItem.isTransient());
          
        if (pItem.getItemDescriptor().getItemDescriptorName().equals("contentSourceSetCustomizationDataSelection"))
          return new _ContentSourceSetCustomizationDataSelection_ReposImpl(pItem, pItem.isTransient());
          
      }
      catch (RepositoryException e)
      {
        // do nothing
      }
      // Also reached when reading the descriptor name throws RepositoryException, which is
      // swallowed above, so such an item is still wrapped as the base type instead of failing.
      return new _BaseCustomizationDataSelection_ReposImpl(pItem, pItem.isTransient());
    }
  };
  
  static RqlStatement sFindAll;
  static RqlStatement sFindByContentSourceAdapter;
  static RqlStatement sFindByExtraConfig;
  _BaseCustomizationDataSelectionHome_ReposImpl()
    throws DataModelException
  {
    // A DataModelException from any lookup or parse here escapes the constructor, and any statics
    // assigned before the failing step keep their new values.
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "baseCustomizationDataSelection");
    // ?0 in the two finder queries below is bound to element 0 of the argument array given at
    // execution; ALL takes no parameters, so findAll passes null.
    sFindAll = RJSupport.parseRqlStatement("ALL", "all", "baseCustomizationDataSelection", "/atg/searchadmin/SearchAdminRepository");
    sFindByContentSourceAdapter = RJSupport.parseRqlStatement("contentSourceAdapter = ?0", "byContentSourceAdapter", "baseCustomizationDataSelection", "/atg/searchadmin/SearchAdminRepository");
    sFindByExtraConfig = RJSupport.parseRqlStatement("extraConfig = ?0", "byExtraConfig", "baseCustomizationDataSelection", "/atg/searchadmin/SearchAdminRepository");
  }

  

  /**
   * Both create overloads add a new baseCustomizationDataSelection item and wrap it with sFactory;
   * this one passes no id, and the other passes pId through.
   */
  public BaseCustomizationDataSelection create()
    throws CreateException, EJBException
  { return (BaseCustomizationDataSelection)RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "baseCustomizationDataSelection", sFactory); }

  public BaseCustomizationDataSelection create(String pId)
    throws CreateException, EJBException
  { return (BaseCustomizationDataSelection)RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "baseCustomizationDataSelection", pId, sFactory); }

  public BaseCustomizationDataSelection findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  { return (BaseCustomizationDataSelection)RJSupport.findByRepositoryId(primaryKey, sRepository, "baseCustomizationDataSelection", sFactory); }

  public Collection findAll()
    throws FinderException, EJBException
  { return RJSupport.executeRqlStatement(sFindAll, null, sItemDescriptor, sFactory); }

  public Collection findByContentSourceAdapter(String contentSourceAdapter)
    throws FinderException, EJBException
  {
    // Example: findByContentSourceAdapter("x") runs contentSourceAdapter = ?0 with ?0 bound to
    // "x", and each matching item comes back wrapped by sFactory.
    Object[] _args = {contentSourceAdapter};
    return RJSupport.executeRqlStatement(sFindByContentSourceAdapter, _args, sItemDescriptor, sFactory);
  }

  public Collection findByExtraConfig(String extraConfig)
    throws FinderException, EJBException
  {
    Object[] _args = {extraConfig};
    return RJSupport.executeRqlStatement(sFindByExtraConfig, _args, sItemDescriptor, sFactory);
  }

  
    /* (non-Javadoc)
     * @see atg.searchadmin.repository.beans.BaseCustomizationDataSelectionHome#wrapRepositoryItems(java.util.Collection)
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    // The result keeps the input's iteration order and size. Each element must be a RepositoryItem
    // or the cast throws ClassCastException, a null element becomes a null entry, and a null
    // collection throws NullPointerException.
    Collection coll = new ArrayList();
    for (Iterator it = pRepositoryItems.iterator(); it.hasNext(); )
    {
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
    return coll;
  }

  /* (non-Javadoc)
   * @see atg.searchadmin.repository.beans.BaseCustomizationDataSelectionHome#wrapRepositoryItem(atg.repository.RepositoryItem)
   */
  public BaseCustomizationDataSelection wrapRepositoryItem(RepositoryItem pRepositoryItem)
  { return (BaseCustomizationDataSelection)sFactory.wrap(pRepositoryItem, false); }

  
  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
    // Removal goes by primary key alone, without first loading a wrapper for the item.
    RJSupport.removeInstance(sRepository, primaryKey, "baseCustomizationDataSelection", "atg.searchadmin.repository.beans.BaseCustomizationDataSelection");
  }

}
