/*
 * Repository-backed home for contentSourceSetCustomizationDataSelection items. The constructor
 * resolves the repository, the item descriptor and four RQL statements into static fields. Create,
 * findByPrimaryKey, the finders and the wrap methods all go through RJSupport using those statics
 * and sFactory. Finders put their one String argument in slot 0 of an Object array to fill ?0, or
 * pass null for the ALL query. The constructor must run before any home method, because until then
 * the statics are null, and each later instance replaces them.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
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

public class _ContentSourceSetCustomizationDataSelectionHome_ReposImpl extends _ContentSourceSetCustomizationDataSelectionHome_Impl
  {
  private static final long serialVersionUID = 1L;
  //-------------------------------------
  //  member variables
  //-------------------------------------
  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  /**
   * Wraps items as _ContentSourceSetCustomizationDataSelection_ReposImpl, and a null item maps to
   * null. The transient flag passed along is read from the item, not taken from pNewlyCreated.
   */
  public static RepositoryItemObjectFactory sFactory = 
    new RepositoryItemObjectFactory()
    {
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
      {
      if (pItem == null)
        return null;
      return new _ContentSourceSetCustomizationDataSelection_ReposImpl(pItem, pItem.isTransient());
      }
    };
  
  /**
   * Assigned only by the constructor; as package-private statics they are shared by every
   * instance, which uses the most recently parsed statements.
   */
  static RqlStatement sFindAll;
  static RqlStatement sFindByContentSourceAdapter;
  static RqlStatement sFindByContentSourceSet;
  static RqlStatement sFindByExtraConfig;

  //-------------------------------------
  /**
   * Zero argument constructor.
   */
  _ContentSourceSetCustomizationDataSelectionHome_ReposImpl()
    throws DataModelException
    {
    // The item descriptor is resolved against sRepository, so the repository must be found first.
    // A DataModelException at any step ends construction with the earlier statics already
    // reassigned.
    sRepository = 
      RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = 
      RJSupport.findItemDescriptor(
        "/atg/searchadmin/SearchAdminRepository",
        sRepository,
        "contentSourceSetCustomizationDataSelection");
    sFindAll = 
      RJSupport.parseRqlStatement(
        "ALL",
        "all",
        "contentSourceSetCustomizationDataSelection",
        "/atg/searchadmin/SearchAdminRepository");
    sFindByContentSourceAdapter = 
      RJSupport.parseRqlStatement(
        "contentSourceAdapter = ?0",
        "byContentSourceAdapter",
        "contentSourceSetCustomizationDataSelection",
        "/atg/searchadmin/SearchAdminRepository");
    // findByContentSourceSet binds its argument here, so that argument is compared with the
    // contentSource property.
    sFindByContentSourceSet = 
      RJSupport.parseRqlStatement(
        "contentSource = ?0",
        "byContentSourceSet",
        "contentSourceSetCustomizationDataSelection",
        "/atg/searchadmin/SearchAdminRepository");
    sFindByExtraConfig = 
      RJSupport.parseRqlStatement(
        "extraConfig = ?0",
        "byExtraConfig",
        "contentSourceSetCustomizationDataSelection",
        "/atg/searchadmin/SearchAdminRepository");
    }

  //-------------------------------------
  //  Home methods.
  //-------------------------------------

  /**
   * Creates a new <code>contentSourceSetCustomizationDataSelection</code> item
   * in the <code>/atg/searchadmin/SearchAdminRepository</code> and returns it
   * wrapped by the factory in a
   * _ContentSourceSetCustomizationDataSelection_ReposImpl instance.
   */
  public ContentSourceSetCustomizationDataSelection create()
    throws CreateException, EJBException
    {
    return (ContentSourceSetCustomizationDataSelection)RJSupport.createNewRepository(
      sRepository,
      "/atg/searchadmin/SearchAdminRepository",
      "contentSourceSetCustomizationDataSelection",
      sFactory);
    }

  /**
   * Like {@link _ContentSourceSetCustomizationDataSelectionHome_ReposImpl#create()},
   * but creates the <code>contentSourceSetCustomizationDataSelection</code> item
   * with the provided id.
   */
  public ContentSourceSetCustomizationDataSelection create(String pId)
    throws CreateException, EJBException
    {
    // pId goes to RJSupport unchanged as the new item's repository id.
    return (ContentSourceSetCustomizationDataSelection)RJSupport.createNewRepository(
      sRepository,
      "/atg/searchadmin/SearchAdminRepository",
      "contentSourceSetCustomizationDataSelection",
      pId,
      sFactory);
    }

  /**
   * Finds a contentSourceSetCustomizationDataSelection, given its id.
   */
  public ContentSourceSetCustomizationDataSelection findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
    {
    return (ContentSourceSetCustomizationDataSelection)
      RJSupport.findByRepositoryId(primaryKey, sRepository, "contentSourceSetCustomizationDataSelection", sFactory);
    }

  /**
   * Finder method corresponding to findAll()
   */
  public Collection findAll()
    throws FinderException, EJBException
    {
    return RJSupport.executeRqlStatement(sFindAll, null, sItemDescriptor, sFactory);
    }

  /**
   * Finder method corresponding to findByContentSourceAdapter(String pParameter)
   */
  public Collection findByContentSourceAdapter(String contentSourceAdapter)
    throws FinderException, EJBException
    {
    // Element 0 of this one-element array fills ?0 in sFindByContentSourceAdapter; a null argument
    // is passed through as is.
    Object[] _args = new Object[1];
    _args[0] = contentSourceAdapter;
    return RJSupport.executeRqlStatement(sFindByContentSourceAdapter, _args, sItemDescriptor, sFactory);
    }

  /**
   * Finder method corresponding to findByContentSourceSet(String pParameter)
   */
  public Collection findByContentSourceSet(String content)
    throws FinderException, EJBException
    {
    Object[] _args = new Object[1];
    _args[0] = content;
    return RJSupport.executeRqlStatement(sFindByContentSourceSet, _args, sItemDescriptor, sFactory);
    }

  /**
   * Finder method corresponding to findByExtraConfig(String pParameter)
   */
  public Collection findByExtraConfig(String extraConfig)
    throws FinderException, EJBException
    {
    Object[] _args = new Object[1];
    _args[0] = extraConfig;
    return RJSupport.executeRqlStatement(sFindByExtraConfig, _args, sItemDescriptor, sFactory);
    }

  //-------------------------------------
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
    {
    // Keeps the input's iteration order. An empty input gives an empty list, null elements become
    // null entries, and an element that is not a RepositoryItem fails the cast.
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while (it.hasNext())
      {
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
      }
    return coll;
    }

  //-------------------------------------
  public ContentSourceSetCustomizationDataSelection wrapRepositoryItem(RepositoryItem pRepositoryItem)
    {
    // Each single wrap goes through sFactory with pNewlyCreated set to false.
    return (ContentSourceSetCustomizationDataSelection)sFactory.wrap(pRepositoryItem, false);
    }

  //-------------------------------------
  public void remove(Object primaryKey)
    throws RemoveException, EJBException
    {
    // Removes by primary key within this descriptor, passing the interface name string to
    // RJSupport.
    RJSupport.removeInstance(
      sRepository,
      primaryKey,
      "contentSourceSetCustomizationDataSelection",
      "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection");
    }

  }
