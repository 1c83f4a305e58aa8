/*
 * Declares the local EJB home for AuditDataElement: create with or without an id, find by a String
 * primary key, and wrap repository items as elements.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface AuditDataElementHome extends EJBLocalHome
{
  public AuditDataElement create()
    throws CreateException, EJBException;

  public AuditDataElement create(String pid)
    throws CreateException, EJBException;

  public AuditDataElement findByPrimaryKey(String pprimaryKey)
    throws FinderException, EJBException;

  /**
   * Takes and returns a raw Collection, so the element types are not checked.
   */
  public Collection wrapRepositoryItems(Collection pitems);

  public AuditDataElement wrapRepositoryItem(RepositoryItem pitem);

}
