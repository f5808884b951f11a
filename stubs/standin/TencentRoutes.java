/* Stand-in routes for Tencent AI and Tencent cloud translation; part of StandInServer. */
package standin;

class TencentRoutes implements StandInServer.Routes {

    @Override
    public String answer(StandInServer.Request request) {
        switch (request.path) {
            default:
                return null;
        }
    }
}
