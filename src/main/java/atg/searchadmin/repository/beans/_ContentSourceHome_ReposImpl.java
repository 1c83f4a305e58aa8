/*
 * Repository-backed home for contentSource items in the /atg/searchadmin/SearchAdminRepository.
 * The constructor resolves the repository, the item descriptor and six parsed RQL statements into
 * static fields. Every create, find and wrap method then runs through RJSupport using those
 * statics and the shared sFactory. Finders put their single String argument in an Object array as
 * parameter ?0, or pass null for the parameterless queries, and return items wrapped as
 * _ContentSource_ReposImpl. The statics are filled in only by the constructor, so an instance must
 * be built before any home method is used, and each new instance reassigns them.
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

public class _ContentSourceHome_ReposImpl extends _ContentSourceHome_Impl
  {
  private static final long serialVersionUID = 1L;
  //-------------------------------------
  //  member variables
  //-------------------------------------
  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  /**
   * Shared by create, the finders and wrapRepositoryItem, so every ContentSource this home returns
   * is built in this one place.
   */
  public static RepositoryItemObjectFactory sFactory = 
    new RepositoryItemObjectFactory()
    {
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
      {
      // A null item yields null rather than a wrapper, so a lookup that finds nothing passes null
      // straight through. Otherwise the wrapper's second argument is the item's own isTransient(),
      // whatever pNewlyCreated says.
      if (pItem == null)
        return null;
      return new _ContentSource_ReposImpl(pItem, pItem.isTransient());
      }
    };
  
  /**
   * Each statement stays null until the constructor parses it, and the finders hand these fields
   * to RJSupport as they are.
   */
  static RqlStatement sFindAll;
  static RqlStatement sFindByCSSCDS;
  static RqlStatement sFindByContentSourceAdapter;
  static RqlStatement sFindByLogicalPartition;
  static RqlStatement sFindChildren;
  static RqlStatement sFindTopLevelItems;

  //-------------------------------------
  /**
   * Zero argument constructor.
   */
  _ContentSourceHome_ReposImpl()
    throws DataModelException
    {
    // Static fields are assigned from an instance constructor, so the last instance built decides
    // what every instance and finder uses. A DataModelException from any lookup or parse stops
    // construction partway and leaves the earlier fields already reassigned.
    sRepository = 
      RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = 
      RJSupport.findItemDescriptor(
        "/atg/searchadmin/SearchAdminRepository",
        sRepository,
        "contentSource");
    sFindAll = 
      RJSupport.parseRqlStatement(
        "ALL",
        "all",
        "contentSource",
        "/atg/searchadmin/SearchAdminRepository");
    // ?0 is filled from element 0 of the array built in findByCSSCDS. INCLUDES matches items whose
    // customizationDataSelections collection contains that value.
    sFindByCSSCDS = 
      RJSupport.parseRqlStatement(
        "customizationDataSelections INCLUDES ?0",
        "byCSSCDS",
        "contentSource",
        "/atg/searchadmin/SearchAdminRepository");
    sFindByContentSourceAdapter = 
      RJSupport.parseRqlStatement(
        "contentSourceAdapter = ?0",
        "byContentSourceAdapter",
        "contentSource",
        "/atg/searchadmin/SearchAdminRepository");
    // Follows the parentLogicalPartition reference and compares its id, so findByLogicalPartition
    // takes a partition id string, not a partition object.
    sFindByLogicalPartition = 
      RJSupport.parseRqlStatement(
        "parentLogicalPartition.id = ?0",
        "byLogicalPartition",
        "contentSource",
        "/atg/searchadmin/SearchAdminRepository");
    sFindChildren = 
      RJSupport.parseRqlStatement(
        "parent = ?0",
        "children",
        "contentSource",
        "/atg/searchadmin/SearchAdminRepository");
    // Takes no parameter and selects items whose id equals their own sharedId; findTopLevelItems
    // runs it with a null argument array.
    sFindTopLevelItems = 
      RJSupport.parseRqlStatement(
        "id = sharedId",
        "topLevelItems",
        "contentSource",
        "/atg/searchadmin/SearchAdminRepository");
    }

  //-------------------------------------
  //  Home methods.
  //-------------------------------------

  /**
   * Creates a new <code>contentSource</code> item in the
   * <code>/atg/searchadmin/SearchAdminRepository</code> and returns it
   * wrapped by the factory in a _ContentSource_ReposImpl instance.
   */
  public ContentSource create()
    throws CreateException, EJBException
    {
    return (ContentSource)RJSupport.createNewRepository(
      sRepository,
      "/atg/searchadmin/SearchAdminRepository",
      "contentSource",
      sFactory);
    }

  /**
   * Like {@link _ContentSourceHome_ReposImpl#create()}, but creates the
   * <code>contentSource</code> item with the provided id.
   */
  public ContentSource create(String pId)
    throws CreateException, EJBException
    {
    return (ContentSource)RJSupport.createNewRepository(
      sRepository,
      "/atg/searchadmin/SearchAdminRepository",
      "contentSource",
      pId,
      sFactory);
    }

  /**
   * Finds a contentSource, given its id.
   */
  public ContentSource findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
    {
    return (ContentSource)
      RJSupport.findByRepositoryId(primaryKey, sRepository, "contentSource", sFactory);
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
   * Finder method corresponding to findByCSSCDS(String pParameter)
   */
  public Collection findByCSSCDS(String contentSourceSetCustomizationDataSelection)
    throws FinderException, EJBException
    {
    // The one-element array maps position 0 to the ?0 placeholder; each one-argument finder below
    // follows the same pattern, and a null argument is passed through as is.
    Object[] _args = new Object[1];
    _args[0] = contentSourceSetCustomizationDataSelection;
    return RJSupport.executeRqlStatement(sFindByCSSCDS, _args, sItemDescriptor, sFactory);
    }

  /**
   * Finder method corresponding to findByContentSourceAdapter(String pParameter)
   */
  public Collection findByContentSourceAdapter(String contentSourceAdapter)
    throws FinderException, EJBException
    {
    Object[] _args = new Object[1];
    _args[0] = contentSourceAdapter;
    return RJSupport.executeRqlStatement(sFindByContentSourceAdapter, _args, sItemDescriptor, sFactory);
    }

  /**
   * Finder method corresponding to findByLogicalPartition(String pParameter)
   */
  public Collection findByLogicalPartition(String logicalPartition)
    throws FinderException, EJBException
    {
    Object[] _args = new Object[1];
    _args[0] = logicalPartition;
    return RJSupport.executeRqlStatement(sFindByLogicalPartition, _args, sItemDescriptor, sFactory);
    }

  /**
   * Finder method corresponding to findChildren(String pParameter)
   */
  public Collection findChildren(String contentsource)
    throws FinderException, EJBException
    {
    Object[] _args = new Object[1];
    _args[0] = contentsource;
    return RJSupport.executeRqlStatement(sFindChildren, _args, sItemDescriptor, sFactory);
    }

  /**
   * Finder method corresponding to findTopLevelItems()
   */
  public Collection findTopLevelItems()
    throws FinderException, EJBException
    {
    return RJSupport.executeRqlStatement(sFindTopLevelItems, null, sItemDescriptor, sFactory);
    }

  //-------------------------------------
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
    {
    // Builds a new ArrayList in the input's iteration order. An empty input gives an empty list,
    // and a null input fails on iterator(). An element that is not a RepositoryItem fails the
    // cast, and a null element becomes a null entry because sFactory.wrap returns null for it.
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while (it.hasNext())
      {
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
      }
    return coll;
    }

  //-------------------------------------
  public ContentSource wrapRepositoryItem(RepositoryItem pRepositoryItem)
    {
    return (ContentSource)sFactory.wrap(pRepositoryItem, false);
    }

  //-------------------------------------
  public void remove(Object primaryKey)
    throws RemoveException, EJBException
    {
    // Removes by primary key within the contentSource descriptor, passing the interface name to
    // RJSupport as a string.
    RJSupport.removeInstance(
      sRepository,
      primaryKey,
      "contentSource",
      "atg.searchadmin.repository.beans.ContentSource");
    }

  }
