// Host platform stand-in: the query service, over the in-memory tables.
package kd.bos.servicehelper;

import kd.bos.algo.DataSet;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys) {
        return BusinessDataServiceHelper.query(entityName, filters)::iterator;
    }
}
