/*
 * Mutable holder that pairs a task kind and a shared TaskState with an optional tag and route
 * parameters.
 */
package s3;

public class NaviTask {
    public int kind;

    public String tag = "";

    public TaskState state;

    public com.didi.navi.outer.json.RouteParam routeParam;


    public NaviTask(int kind, TaskState state) {
        this.kind = kind;
        this.state = state;
    }
}
