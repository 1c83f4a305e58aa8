package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * The interface for the bean class BaseCustomizationDataSelection.<p>
 */



public interface BaseCustomizationDataSelectionHome extends EJBLocalHome
{
  /**
   * Creates a BaseCustomizationDataSelection in the data store that
   * corresponds to this location bean.
   *
   * @return The bean that corresponds to the RepositoryItem BaseCustomizationDataSelection.
   */

  BaseCustomizationDataSelection create()
    throws CreateException, EJBException;


  /**
   * Creates a BaseCustomizationDataSelection in the data store that
   * corresponds to this location bean.
   *
   * @param pBaseCustomizationDataSelection
   *   The value that should be used to
   *   initialize the BaseCustomizationDataSelection.
   *
   * @return The bean that corresponds to the RepositoryItem BaseCustomizationDataSelection.
   */

  BaseCustomizationDataSelection create(
    java.lang.String pBaseCustomizationDataSelection)
    throws CreateException, EJBException;


  /**
   * Finds a BaseCustomizationDataSelection that corresponds to the data store
   * item with the given id.
   *
   * @param pPrimaryKey
   *   The ID of an item in the data store.
   *
   * @return The bean that corresponds to the RepositoryItem with the given ID.
   */

  BaseCustomizationDataSelection findByPrimaryKey(
    java.lang.String pPrimaryKey)
    throws FinderException, EJBException;


  /**
   * Finds all BaseCustomizationDataSelection beans in the data store.
   *
   * @return The collection of all BaseCustomizationDataSelection beans.
   */

  Collection findAll()
    throws FinderException, EJBException;


  /**
   * Finds BaseCustomizationDataSelection beans in the data store using a
   * predefined contentSourceAdapter derived finder.
   *
   * @param pContentSourceAdapter
   *   The filter to use when looking for matches.
   */

  Collection findByContentSourceAdapter(java.lang.String pContentSourceAdapter)
    throws FinderException, EJBException;


  /**
   * Finds BaseCustomizationDataSelection beans in the data store using a
   * predefined extraConfig derived finder.
   *
   * @param pExtraConfig
   *   The filter to use when looking for matches.
   */

  Collection findByExtraConfig(java.lang.String pExtraConfig)
    throws FinderException, EJBException;


  /**
   * Wraps repository item in the collection with the appropriate bean.
   *
   * @param pRepositoryItems
   *   The collection of RepositoryItems.
   *
   * @return The collection beans that correspond to the given collection of RepositoryItems.
   */

  public Collection wrapRepositoryItems(
    Collection pRepositoryItems);


  /**
   * Wraps the given RepositoryItem with the correct wrapper bean for its class.
   *
   * @param pRepositoryItem
   *   The RepositoryItem to wrap.
   *
   * @return A bean for the RepositoryItem.
   */

  public atg.searchadmin.repository.beans.BaseCustomizationDataSelection
    wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
