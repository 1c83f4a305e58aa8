/*
 * Declares the EJB local home for ContentSourceSetCustomizationDataSelection: two create forms,
 * lookup by primary key, by all items or by one related item's String id, and conversion of
 * repository items into the bean type.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface ContentSourceSetCustomizationDataSelectionHome
  extends EJBLocalHome
{

  public ContentSourceSetCustomizationDataSelection create()
    throws CreateException, EJBException;

  public ContentSourceSetCustomizationDataSelection create(String id)
    throws CreateException, EJBException;

  public ContentSourceSetCustomizationDataSelection findByPrimaryKey(String id)
    throws FinderException, EJBException;

  /**
   * Finders return a raw Collection, so callers cast each element themselves; FinderException
   * reports a failed lookup.
   */
  public Collection findAll()
    throws FinderException, EJBException;

  public Collection findByContentSourceAdapter(String contentSourceAdapterId)
    throws FinderException, EJBException;

  public Collection findByContentSourceSet(String contentSourceId)
    throws FinderException, EJBException;

  public Collection findByExtraConfig(String extraConfigId)
    throws FinderException, EJBException;

  /**
   * Unlike create and the finders, the two wrap methods declare no exceptions.
   */
  public Collection wrapRepositoryItems(Collection pCollection);

  public ContentSourceSetCustomizationDataSelection wrapRepositoryItem(
                                                                       RepositoryItem pRepositoryItem);

}
