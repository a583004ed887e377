// Stand-in for the recognition SDK's result record.
package re;

public class ResultInfo {
}
