package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

/**
 * <p>
 * LocalHome definition for repository item: syncTaskCustomizationDataSelection.
 *
 */
public interface SyncTaskCustomizationDataSelectionHome extends javax.ejb.EJBLocalHome
{

    /**
     * Creates a new item without a caller-supplied id. All three methods declare EJBException,
     * which is unchecked, so callers need not catch it.
     */
    public SyncTaskCustomizationDataSelection create() throws javax.ejb.CreateException, javax.ejb.EJBException;

    /**
     * Creates an item using the given id as its key.
     */
    public SyncTaskCustomizationDataSelection create(java.lang.String id) throws javax.ejb.CreateException, javax.ejb.EJBException;


    /**
     * Looks up an item by its String key. A lookup that fails is reported through FinderException.
     */
    public SyncTaskCustomizationDataSelection findByPrimaryKey(java.lang.String ID) throws javax.ejb.FinderException, javax.ejb.EJBException;

    /**
     * <p>
     * Wraps list of RepositoryItems and returns them as SyncTaskCustomizationDataSelection objects.
     *
     * @param pList list of RepositoryItems
     * @return list of SyncTaskCustomizationDataSelection objects
     */

     public java.util.Collection wrapRepositoryItems ( java.util.Collection pList);

     /**
      * <p>
      * Wraps the given RepositoryItem into a SyncTaskCustomizationDataSelection object.
      *
      * @param pItem repository item
      * @return SyncTaskCustomizationDataSelection object
      */
     public SyncTaskCustomizationDataSelection wrapRepositoryItem(RepositoryItem pItem);





}
