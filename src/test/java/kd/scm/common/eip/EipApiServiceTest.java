/*
 * Checks the ESB services against a loopback ESB server. Each service must post its body to a path
 * named by its own interface id and return the server's reply. A stopped server must surface as an
 * IOException that names the interface.
 */
package kd.scm.common.eip;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import esb.EsbStandIn;
import kd.scm.common.eip.impl.SouBidToOrderService;
import kd.scm.common.eip.impl.SouBillDeletePurReqService;
import kd.scm.common.eip.impl.SouCompareToContractService;
import kd.scm.common.eip.impl.SouCompareToOrderService;
import kd.scm.common.eip.impl.SouCompareToUpdateApprService;
import kd.scm.common.eip.impl.SouCompareToUpdateSuppService;

class EipApiServiceTest {

    /**
     * Starts the server on a free port and points ESB_URL at it; the property stays set for any
     * later test in the same JVM.
     */
    private static EsbStandIn esb() throws IOException {
        EsbStandIn esb = new EsbStandIn(0);
        System.setProperty(EipApiService.ESB_URL, "http://localhost:" + esb.getPort());
        return esb;
    }

    @Test
    void eachServicePostsToItsOwnInterface() throws IOException {
        EsbStandIn esb = esb();
        EipApiService[] services = {new SouBidToOrderService(), new SouBillDeletePurReqService(), new SouCompareToContractService(),
            new SouCompareToOrderService(), new SouCompareToUpdateApprService(), new SouCompareToUpdateSuppService()};
        for (int i = 0; i < services.length; i++) {
            String interfaceId = services[i].getInterfaceId();
            String body = "{\"单据\":" + i + "}";
            // The server counts bodies per interface, so a received count of 1 also shows that no
            // two services share an id.
            assertEquals("{\"interfaceId\":\"" + interfaceId + "\",\"received\":1}", services[i].execute(body));
            assertEquals(Collections.singletonList(body), esb.received(interfaceId));
        }
        esb.stop();
    }

    @Test
    void unreachableEsbThrowsNamingTheInterface() throws IOException {
        esb().stop();
        IOException e = assertThrows(IOException.class, () -> new SouCompareToOrderService().execute("{}"));
        assertTrue(e.getMessage().contains("NEXT_SouCompare_ToOrder_Rec"));
    }
}
