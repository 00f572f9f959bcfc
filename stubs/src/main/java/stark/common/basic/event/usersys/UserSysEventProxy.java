// Stand-in for the maker's framework class stark.common.basic.event.usersys.UserSysEventProxy:
// sign-in and VIP live on a server, so here the user is never VIP.
package stark.common.basic.event.usersys;

public class UserSysEventProxy {
    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    public boolean isVip() {
        return false;
    }
}
