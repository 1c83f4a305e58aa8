/*
 * Declares the local EJB home for SearchProject beans, which is the entry point callers use to
 * create projects, look them up by key or by one property, and turn raw repository items into
 * SearchProject beans. Every method except the two wrap methods declares EJBException, and each
 * finder also declares FinderException.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface SearchProjectHome
  extends EJBLocalHome
{
  public SearchProject create()
    throws CreateException, EJBException;

  /**
   * Unlike the no-argument create, this one takes the identifier from the caller.
   */
  public SearchProject create(String pId)
    throws CreateException, EJBException;

  public SearchProject findByPrimaryKey(String pPrimaryKey)
    throws FinderException, EJBException;

  /**
   * Each multi-result finder returns a raw Collection, so callers must cast its elements
   * themselves.
   */
  public Collection findAll()
    throws FinderException, EJBException;

  public Collection findByCurrentIndex(String pCurrentIndex)
    throws FinderException, EJBException;

  public Collection findByIndex(String pIndex)
    throws FinderException, EJBException;

  public Collection findByName(String pName)
    throws FinderException, EJBException;

  public Collection findByNullName()
    throws FinderException, EJBException;

  public Collection findByPCDS(String pCustomizationDataSelection)
    throws FinderException, EJBException;

  public Collection findBySearchEnvironment(String pSearchEnvironment)
    throws FinderException, EJBException;

  public Collection findByTargetType(String pTargetType)
    throws FinderException, EJBException;

  /**
   * Declares no checked exceptions, unlike the create and find methods.
   */
  public Collection wrapRepositoryItems(Collection pItems);

  public SearchProject wrapRepositoryItem(RepositoryItem pItem);
}
