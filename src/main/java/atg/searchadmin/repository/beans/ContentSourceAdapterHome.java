/*
 * Declares the local EJB home that creates adapters, finds them by key, by handling service or all
 * at once, and wraps repository items as adapters. Creation and lookup methods declare checked EJB
 * exceptions.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public abstract interface ContentSourceAdapterHome extends EJBLocalHome {
	public abstract ContentSourceAdapter create() throws CreateException,
			EJBException;

	/**
	 * Creates an adapter under a caller-chosen id, while the no-argument create leaves the id to
	 * the implementation.
	 */
	public abstract ContentSourceAdapter create(String pId)
			throws CreateException, EJBException;

	public abstract ContentSourceAdapter findByPrimaryKey(String id)
			throws FinderException, EJBException;

	public abstract Collection findAll() throws FinderException, EJBException;

	/**
	 * Returns a single adapter, not a Collection, for a handling service name.
	 */
	public abstract ContentSourceAdapter findByHandlingService(
			String handlingservice) throws FinderException, EJBException;

	/**
	 * The wrap methods declare no checked exceptions and use a raw Collection, so element types
	 * are not enforced.
	 */
	public abstract Collection wrapRepositoryItems(Collection colIn);

	public abstract ContentSourceAdapter wrapRepositoryItem(
			RepositoryItem pRepositoryItem);
}
