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

/**
 * Home for ProjectCustomizationDataSelection beans backed by
 * repository items.
 */
public
class _ProjectCustomizationDataSelectionHome_ReposImpl
  extends _ProjectCustomizationDataSelectionHome_Impl
  
{
  //-----------------------------------
  // Constructors.
  //-----------------------------------
	private static final long serialVersionUID = 1L;
_ProjectCustomizationDataSelectionHome_ReposImpl()
    throws DataModelException
  {
    super();
      // The constructor assigns statics, so each new home replaces the repository, descriptor and
      // statements that all instances share. A DataModelException from any step stops
      // construction, and the statics after that step keep their earlier values.
      sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "projectCustomizationDataSelection");
    
    // Each statement is parsed once here and reused by every finder call. Its ?0 binds to the
    // first element of the argument array.
    sFindAll = RJSupport.parseRqlStatement("ALL", "all", 
      "projectCustomizationDataSelection", "/atg/searchadmin/SearchAdminRepository");
    
    sFindByContentSourceAdapter = RJSupport.parseRqlStatement("contentSourceAdapter = ?0", 
      "byContentSourceAdapter", "projectCustomizationDataSelection", 
      "/atg/searchadmin/SearchAdminRepository");
    
    sFindByExtraConfig = RJSupport.parseRqlStatement("extraConfig = ?0", "byExtraConfig", 
      "projectCustomizationDataSelection", "/atg/searchadmin/SearchAdminRepository");
    
    sFindByProject = RJSupport.parseRqlStatement("project = ?0", "byProject", 
      "projectCustomizationDataSelection", "/atg/searchadmin/SearchAdminRepository");
  }

  //-----------------------------------
  // Repository statics.
  //-----------------------------------

  /**
   * The Repository definition object for this bean type.
   */
    public static Repository  sRepository;

  /**
   * The Repository ItemDescriptor object for the Repository items
   * that back up this bean type.
   */
    public static RepositoryItemDescriptor  sItemDescriptor;

  /**
   * This is the single factory that creates all _XXX_ReposImpl
   * objects of this type.
   */
      public static RepositoryItemObjectFactory  sFactory = new RepositoryItemObjectFactory(){
    // pNewlyCreated is ignored; the item's own transient flag decides whether the bean counts as
    // newly created.
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
      // Wrapping null gives null, so a missing item yields a null bean rather than an empty
      // wrapper.
      if (pItem == null) {
        return null;
      }
      return (Object) new _ProjectCustomizationDataSelection_ReposImpl(pItem, pItem.isTransient());
    }
  };

  //-----------------------------------
  // Finder statics.
  //-----------------------------------

    static RqlStatement  sFindAll;

    static RqlStatement  sFindByContentSourceAdapter;

    static RqlStatement  sFindByExtraConfig;

    static RqlStatement  sFindByProject;

  //-----------------------------------
  // Create methods.
  //-----------------------------------

  /**
  Creates a new bean object backed by a new Repository item.
   * 
   * @return A bean object.
   * @exception EJBException if the operation caused a repository
   * error.
   */
   public ProjectCustomizationDataSelection
  create()
    throws CreateException, EJBException
  {
    // sRepository is set only by the constructor, so a home must have been constructed before this
    // is called.
    return (ProjectCustomizationDataSelection)
      RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository",
            "projectCustomizationDataSelection", sFactory);
  }

  /**
  Creates a new bean object backed by a new Repository item
  with the given Repository identity.
   * 
   * @param pId Bean ID.
   * @return A bean object.
   * @exception EJBException if the operation caused a repository
   * error.
   */
   public ProjectCustomizationDataSelection
  create(String  pId)
    throws CreateException, EJBException
  {
  
    // pId becomes the repository ID of the new item.
    return (ProjectCustomizationDataSelection)
      RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository",
           "projectCustomizationDataSelection", pId, sFactory);
  }

  //-----------------------------------
  // Finder methods.
  //-----------------------------------
  /**
  Finds a bean object with a given Repository ID.
   * 
   * @param primaryKey Identity of the Repository object.
   * @return A bean object with the given identity.
   */
 public ProjectCustomizationDataSelection
  findByPrimaryKey(String  primaryKey)
    throws FinderException, EJBException
  {
    return (ProjectCustomizationDataSelection) 
      RJSupport.findByRepositoryId(primaryKey, sRepository, 
           "projectCustomizationDataSelection", sFactory);
  }

  /**
  <p><strong>Finder Name:</strong> all
  <br><p><strong>Description:</strong> Returns a collection of all items of
  type "projectCustomizationDataSelection" in the Repository.
  <pre>
  Equivalent <strong>RQL String:</strong>
  <code eval="none">
ALL
  </code>
  </pre>
   * 
   * @return A collection of bean objects.
   */
  public Collection
  findAll()
    throws FinderException, EJBException
  {
    // The ALL query has no parameters, so a null argument array is passed.
    return RJSupport.executeRqlStatement(sFindAll, (Object[]) null,
         sItemDescriptor, sFactory);
  }

  /**
  <p><strong>Finder Name:</strong> byContentSourceAdapter
  <br><p><strong>Description:</strong> Returns a collection of Items matching
  specified content source adapter.
  <pre>
  Equivalent <strong>RQL String:</strong>
  <code eval="none">
contentSourceAdapter = ?0
  </code>
  </pre>
   * 
   * @param contentSourceAdapter 
   *  This parameter corresponds to query parameter "?0"
   * @return A collection of bean objects.
   */
  public Collection
  findByContentSourceAdapter(String  contentSourceAdapter)
    throws FinderException, EJBException
  {
    
    // The single-element array binds contentSourceAdapter to ?0; a null value is passed through as
    // it is.
    Object[] _args = new Object[] { contentSourceAdapter };
  
    return RJSupport.executeRqlStatement(sFindByContentSourceAdapter, _args,
       sItemDescriptor, sFactory);
  }

  /**
  <p><strong>Finder Name:</strong> byExtraConfig
  <br><p><strong>Description:</strong> Returns a collection of Items matching
  specified extra configuration.
  <pre>
  Equivalent <strong>RQL String:</strong>
  <code eval="none">
extraConfig = ?0
  </code>
  </pre>
   * 
   * @param extraConfig 
   *  This parameter corresponds to query parameter "?0"
   * @return A collection of bean objects.
   */
  public Collection
  findByExtraConfig(String  extraConfig)
    throws FinderException, EJBException
  {
    
    Object[] _args = new Object[] { extraConfig };
  
    return RJSupport.executeRqlStatement(sFindByExtraConfig, _args,
       sItemDescriptor, sFactory);
  }

  /**
  <p><strong>Finder Name:</strong> byProject
  <br><p><strong>Description:</strong> Returns a collection of Items matching
  specified project.
  <pre>
  Equivalent <strong>RQL String:</strong>
  <code eval="none">
project = ?0
  </code>
  </pre>
   * 
   * @param project 
   *  This parameter corresponds to query parameter "?0"
   * @return A collection of bean objects.
   */
  public Collection
  findByProject(String  project)
    throws FinderException, EJBException
  {
    
    Object[] _args = new Object[] { project };
  
    return RJSupport.executeRqlStatement(sFindByProject, _args,
       sItemDescriptor, sFactory);
  }

  //-----------------------------------
  // wrapRepositoryItems
  //-----------------------------------

  /**
   * Converts a collection of Repository items
   * into a collection of bean objects. A <code>null</code> item
   * becomes a <code>null</code> entry in the returned collection.
   * */
    @Override
    public Collection
  wrapRepositoryItems(Collection  pRepositoryItems)
  {
    Collection coll = new ArrayList();
    // Order is kept and each element gets its own wrapper, duplicates included. A null element
    // maps to null through the factory, an empty input gives an empty list, and a null collection
    // throws NullPointerException.
    for (Iterator it = pRepositoryItems.iterator(); it.hasNext(); )
      coll.add(this.wrapRepositoryItem((RepositoryItem) it.next()));
    return coll;
  }


  //-----------------------------------
  // wrapRepositoryItem
  //-----------------------------------

  /**
   * Converts a Repository item into a bean object.
   * */
  @Override
  public ProjectCustomizationDataSelection
  wrapRepositoryItem(RepositoryItem  pRepositoryItem)
  {
      // The false is ignored by sFactory, so a transient item is still wrapped as newly created.
      return (ProjectCustomizationDataSelection)
        sFactory.wrap(pRepositoryItem, false);
  }

  //---------------------------------------------------------------------------
  //
  // OTHER GENERATED METHODS.
  //
  //---------------------------------------------------------------------------

  /**
   * Deletes a Repository object by given ID.
   *
   * @param primaryKey ID of the object to remove
   * @exception EJBException if the operation caused a repository error
   */
  public void
  remove(Object primaryKey)
    throws RemoveException, EJBException
  {
  
    // The item is removed by ID directly, without wrapping it first.
    RJSupport.removeInstance(sRepository, primaryKey, 
      "projectCustomizationDataSelection", 
      "atg.searchadmin.repository.beans.ProjectCustomizationDataSelection");
  }

} // class _ProjectCustomizationDataSelectionHome_ReposImpl
