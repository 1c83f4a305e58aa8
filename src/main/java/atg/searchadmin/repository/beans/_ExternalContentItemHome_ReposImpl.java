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
 * Home that hands out adapters over externalContentItem repository items. All its state is static,
 * so each construction replaces the repository, descriptor and parsed queries shared by every
 * instance.
 */
public class _ExternalContentItemHome_ReposImpl extends _ExternalContentItemHome_Impl {

  private static final long serialVersionUID = 1;

  // -------------------------------------
  /** Repository that this object's instances belong to. **/
  public static Repository sRepository;
  
  /** The repository item type descriptor for externalContentItem. **/
  public static RepositoryItemDescriptor sItemDescriptor;
  
  // -------------------------------------
  /**
   * Defines a factory class that can create ExternalContentItem instances
   * to encapsulate externalContentItem repository items.
   **/
  public static RepositoryItemObjectFactory sFactory =
    new RepositoryItemObjectFactory() {
      /**
       * Wraps the given repository item with the appropriate
       * object wrapper.
       **/
      public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
        // A null item yields null rather than an adapter, so finders and wrapRepositoryItem pass
        // missing items through as null entries.
        if (pItem == null) {
          return null;
        }
        // Newness is taken from pItem.isTransient(), not from pNewlyCreated. A transient item is
        // treated as new on its first writeInstance even when the caller passed false.
        return new _ExternalContentItem_ReposImpl(pItem, pItem.isTransient());
      }
    };
  // -------------------------------------
  /** The query that implements finder findByCSAid. **/
  static RqlStatement sFindByCSAid;
  /** The query that implements finder findByMembershipRanged. **/
  static RqlStatement sFindByMembershipRanged;
  /** The query that implements finder findByNamehash. **/
  static RqlStatement sFindByNamehash;
  /** The query that implements finder findByNonmembership. **/
  static RqlStatement sFindByNonmembership;
  /** The query that implements finder findByNonmembershipRanged. **/
  static RqlStatement sFindByNonmembershipRanged;

  // --------------------------------------------------------------
  /**
   * Finds the repository and item descriptor and parses all RQL
   * statements needed by this home.
   **/
  _ExternalContentItemHome_ReposImpl() throws DataModelException {
    // The statics are assigned here rather than in a static initializer, so they stay null until
    // the first instance is built. Every create, finder and remove depends on them. A failed
    // lookup throws DataModelException before any query is parsed.
    sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "externalContentItem");
    // Placeholders ?0, ?1 and so on are filled from each finder's _args array by position, so the
    // array order must match the numbering in these strings.
    sFindByCSAid = RJSupport.parseRqlStatement("contentSourceAdapter = ?0", "byCSAid", "externalContentItem", "/atg/searchadmin/SearchAdminRepository");
    // RANGE ?2+?3 skips ?2 matches and then returns up to ?3 more. For example, start 100 and
    // count 50 yields the 101st through 150th matches of this adapter and generation.
    sFindByMembershipRanged = RJSupport.parseRqlStatement("(contentSourceAdapter = ?0) AND (generationNumber = ?1) RANGE ?2+?3", "byMembershipRanged", "externalContentItem", "/atg/searchadmin/SearchAdminRepository");
    sFindByNamehash = RJSupport.parseRqlStatement("(contentSourceAdapter = ?0) AND (namehash = ?1)", "byNamehash", "externalContentItem", "/atg/searchadmin/SearchAdminRepository");
    // This is the complement of the membership query for one adapter: it selects items whose
    // generationNumber differs from the given one.
    sFindByNonmembership = RJSupport.parseRqlStatement("(contentSourceAdapter = ?0) AND NOT (generationNumber = ?1)", "byNonmembership", "externalContentItem", "/atg/searchadmin/SearchAdminRepository");
    sFindByNonmembershipRanged = RJSupport.parseRqlStatement("(contentSourceAdapter = ?0) AND NOT (generationNumber = ?1) RANGE ?2+?3", "byNonmembershipRanged", "externalContentItem", "/atg/searchadmin/SearchAdminRepository");
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the create() method of the
   * {@link ExternalContentItemHome} interface.
   * Creates a new instance of the <code>ExternalContentItem</code> on the
   * <code>externalContentItem</code> repository item type descriptor.
   * 
   * @return a reference to the newly created ExternalContentItem
   * 
   * @throws CreateException
   *         if an exception occurs while creating the ExternalContentItem
   * 
   * @throws EJBException
   *         if an unexpected error occurs
   **/
  public ExternalContentItem create() throws CreateException,EJBException {
    // The repository assigns the id. The adapter comes from sFactory, so it is marked new while
    // the item is still transient.
    return (ExternalContentItem)RJSupport.createNewRepository(sRepository,
                                         "/atg/searchadmin/SearchAdminRepository",
                                         "externalContentItem", sFactory);
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the create(String) method of the
   * {@link ExternalContentItemHome} interface.
   * Creates a new instance of
   * <code>atg.searchadmin.repository.beans.ExternalContentItem</code> on the
   * <code>externalContentItem</code> 
   * repository item type descriptor.
   * 
   * @param pId the id to use for the new repository item
   * 
   * @return a reference to the newly created 
   *         atg.searchadmin.repository.beans.ExternalContentItem
   * 
   * @throws CreateException
   *         if an exception occurs while creating the 
   *         atg.searchadmin.repository.beans.ExternalContentItem
   * 
   * @throws EJBException
   *         if an unexpected error occurs
   **/
  public ExternalContentItem create(String pId) throws
      CreateException,EJBException {

    // The caller chooses the id. How an id that is already in use is handled is left to RJSupport.
    return (ExternalContentItem) RJSupport.createNewRepository(
      sRepository, "/atg/searchadmin/SearchAdminRepository", 
      "externalContentItem", pId, sFactory);
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the {@link atg.repository.tojava.runtime.RJHome#findByPrimaryKey findByPrimaryKey}(String) method of the
   * {@link ExternalContentItemHome} interface.
   * <p>
   * Finds the ExternalContentItem with the specified primary key.
   * 
   * @param primaryKey the primary key of the ExternalContentItem to return
   * 
   * @return the ExternalContentItem with the given primary key
   * 
   * @throws FinderException
   *         if an exception occurs while finding the ExternalContentItem with the
   *         given key
   * 
   * @throws EJBException
   *         if an unexpected error occurs
   **/
  public ExternalContentItem findByPrimaryKey(String primaryKey) throws
      FinderException, EJBException {

    // The item is looked up by repository id and wrapped through sFactory. A null item from the
    // lookup becomes a null result here, not an adapter.
    return (ExternalContentItem)
      RJSupport.findByRepositoryId(primaryKey, sRepository, "externalContentItem", sFactory);
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the findByCSAid() method of the
   * {@link ExternalContentItemHome} interface.
   * @param contentSourceAdapter parameter
   * @return the collection of ExternalContentItem thats match the finder query
   * @throws FinderException if any exception occurs while finding
   * @throws EJBException if any unexpected error occurs
   **/
  public Collection findByCSAid(java.lang.String contentSourceAdapter)
      throws FinderException, EJBException {

    // This single element binds ?0 of the byCSAid query.
    Object _args[] = {contentSourceAdapter};
    return (java.util.Collection)
      RJSupport.executeRqlStatement(sFindByCSAid, _args, sItemDescriptor,
                                    sFactory);
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the findByMembershipRanged() method of the
   * {@link ExternalContentItemHome} interface.
   * @param contentSourceAdapter parameter
   * @param generationNumber parameter
   * @param start parameter
   * @param count parameter
   * @return the collection of ExternalContentItem thats match the finder query
   * @throws FinderException if any exception occurs while finding
   * @throws EJBException if any unexpected error occurs
   **/
  public Collection findByMembershipRanged(java.lang.String contentSourceAdapter, 
                                          java.lang.String generationNumber, 
                                          int start, 
                                          int count)
      throws FinderException, EJBException {

    // start and count are boxed because the arguments travel as Object[]. Their order, start then
    // count, binds ?2 and ?3 of the RANGE clause.
    Object _args[] = {contentSourceAdapter,
                      generationNumber,
                      new java.lang.Integer(start),
                      new java.lang.Integer(count)};
    // Each matching item is wrapped through sFactory before it is returned.
    return (java.util.Collection)
      RJSupport.executeRqlStatement(sFindByMembershipRanged, _args,
                                    sItemDescriptor, sFactory);
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the findByNamehash() method of the
   * {@link ExternalContentItemHome} interface.
   * @param contentSourceAdapter parameter
   * @param namehash parameter
   * @return the collection of ExternalContentItem thats match the finder query
   * @throws FinderException if any exception occurs while finding
   * @throws EJBException if any unexpected error occurs
   **/
  public Collection findByNamehash(java.lang.String contentSourceAdapter, 
                                  java.lang.String namehash)
      throws FinderException, EJBException {

    Object _args[] = {contentSourceAdapter,
                      namehash};
    return (java.util.Collection)
      RJSupport.executeRqlStatement(sFindByNamehash, _args, sItemDescriptor,
                                    sFactory);
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the findByNonmembership() method of the
   * {@link ExternalContentItemHome} interface.
   * @param contentSourceAdapter parameter
   * @param generationNumber parameter
   * @return the collection of ExternalContentItem thats match the finder query
   * @throws FinderException if any exception occurs while finding
   * @throws EJBException if any unexpected error occurs
   **/
  public Collection findByNonmembership(java.lang.String contentSourceAdapter, 
                                       java.lang.String generationNumber)
      throws FinderException, EJBException {

    Object _args[] = {contentSourceAdapter,
                      generationNumber};
    return (java.util.Collection)
      RJSupport.executeRqlStatement(sFindByNonmembership, _args, sItemDescriptor,
                                    sFactory);
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the findByNonmembershipRanged() method of the
   * {@link ExternalContentItemHome} interface.
   * @param contentSourceAdapter parameter
   * @param generationNumber parameter
   * @param start parameter
   * @param count parameter
   * @return the collection of ExternalContentItem thats match the finder query
   * @throws FinderException if any exception occurs while finding
   * @throws EJBException if any unexpected error occurs
   **/
  public Collection findByNonmembershipRanged(java.lang.String contentSourceAdapter, 
                                             java.lang.String generationNumber, 
                                             int start, 
                                             int count)
      throws FinderException, EJBException {

    // The order matches the placeholders: adapter ?0, excluded generation ?1, offset ?2, count ?3.
    Object _args[] = {contentSourceAdapter,
                      generationNumber,
                      new java.lang.Integer(start),
                      new java.lang.Integer(count)};
    return (java.util.Collection)
      RJSupport.executeRqlStatement(sFindByNonmembershipRanged, _args,
                                    sItemDescriptor, sFactory);
  }

  /**
   * Implementation of the RJHome.wrapRepositoryItems(Collection) 
   * method from the atg.repository.tojava.runtime.RJHome interface.  
   * <p>
   * @param pRepositoryItems a Collection of RepositoryItem's possibly
   *  without the ExternalContentItem adapters.
   * @return a Collection of objects that implement ExternalContentItem
   **/
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    // A new ArrayList is returned in the input's iteration order, and null elements stay null. A
    // null collection or a non-RepositoryItem element throws.
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while (it.hasNext())
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    return coll;
  }

  /**
   * Wraps an adapter object around a single RepositoryItem object.  
   * <p>
   * @param pRepositoryItem the RepositoryItem for which to create the adaptor
   * @return an objects that implements ExternalContentItem
   **/
  public ExternalContentItem wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    // false is passed, but the factory decides newness from isTransient().
    return (ExternalContentItem) sFactory.wrap(pRepositoryItem, false);
  }

  // --------------------------------------------------------------

  /**
   * Implementation of the remove() method of the
   * {@link ExternalContentItemHome} interface.  Removes the given repository item.
   * 
   * @param primaryKey
   *        the primary key of the ExternalContentItem component to remove
   * 
   * @throws EJBException if any nonapplication exception occurs
   * 
   */
  public void remove(Object primaryKey) throws RemoveException, EJBException {

    // Removal goes by primary key straight through the repository. No adapter is built for the
    // item.
    RJSupport.removeInstance(sRepository, primaryKey, "externalContentItem", "atg.searchadmin.repository.beans.ExternalContentItem");
  }

}
