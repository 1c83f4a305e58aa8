/*
 * Declares the EJB local home for ContentSourceTargetIds: creation with or without a String id,
 * lookup by primary key only, and wrapping of repository items into the bean type.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface ContentSourceTargetIdsHome extends EJBLocalHome
{
  public ContentSourceTargetIds create()
    throws CreateException, EJBException;

  public ContentSourceTargetIds create(String id)
    throws CreateException, EJBException;

  public ContentSourceTargetIds findByPrimaryKey(String id)
    throws FinderException, EJBException;

  public Collection wrapRepositoryItems(Collection pCollection);

  public ContentSourceTargetIds wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
