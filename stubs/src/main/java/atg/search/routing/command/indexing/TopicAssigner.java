// Stand-in for the search engine's atg.search.routing.command.indexing.TopicAssigner: asks the
// engine to assign the loaded topics to the indexed documents (sent by AssignTopic once a topic
// set is finished).
package atg.search.routing.command.indexing;

public class TopicAssigner extends IndexingRequest {
  private static final long serialVersionUID = 1L;

  public RequestTagType getRequestEnum() { return RequestTagType.TOPIC_ASSIGN; }
}
