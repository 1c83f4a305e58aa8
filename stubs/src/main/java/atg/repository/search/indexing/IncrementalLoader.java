// Stand-in for the repository indexing framework's atg.repository.search.indexing.IncrementalLoader:
// only named as a property type by the module (no member of it is called).
package atg.repository.search.indexing;

public interface IncrementalLoader {
}
