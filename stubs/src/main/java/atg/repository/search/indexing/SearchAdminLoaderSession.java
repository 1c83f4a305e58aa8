// Stand-in for the repository indexing framework's
// atg.repository.search.indexing.SearchAdminLoaderSession: marks a document submitter session that
// feeds the search administration's loader (no members of its own are called).
package atg.repository.search.indexing;

public interface SearchAdminLoaderSession extends DocumentSubmitterSession {
}
