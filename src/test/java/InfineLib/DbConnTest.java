/*
 * Checks that DbConn, given the sample database's host, name and user but a wrong password, shows
 * one message mentioning the password and leaves stmt null.
 */
package InfineLib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;

import org.junit.jupiter.api.Test;

import support.TestSupport;

class DbConnTest {

    @Test
    void aRefusedLoginIsShownAndLeavesNoConnection() throws Exception {
        TestSupport.freshDatabase();
        // The login values are copied from Global_2 after freshDatabase, so only the password is
        // wrong.
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = "wrong";
        DbConn con = new DbConn();
        assertNull(con.stmt);
        assertEquals(1, TestSupport.messages.size());
        assertTrue(TestSupport.messages.get(0).contains("password"), TestSupport.messages.get(0));
    }
}
