package com.ca.brightstor.arcserve.provider.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Agent types iterate their constants and look them up by code and by name. */
class CodeEnumTest {
    /**
     * One constant carrying two names separated by "||".
     */
    static class Shared extends CodeEnum {
        public static final Shared BOTH = new Shared(1, "First||second");
        /**
         * A static field that is not an instance, so iteration leaves it out.
         */
        public static final int NOT_AN_INSTANCE = 2;

        Shared(int code, String name) {
            super(code, name);
        }
    }

    @Test
    void agentTypesIterateAndLookUp() {
        List names = new ArrayList();
        for (Iterator it = AgentTypeCode.UNKNOWN.iterator(); it.hasNext();) {
            names.add(((CodeEnum) it.next()).getName());
        }
        // AgentTypeCode has exactly nine constants.
        assertEquals(9, names.size());
        assertTrue(names.contains("ORACLE_RMAN"));
        assertSame(AgentTypeCode.MSSQL, AgentTypeCode.UNKNOWN.valueOf(AgentTypeCode.MSSQL_AENGT_Type_CODE));
        // Name lookup ignores case, and works through any instance, even a fresh one.
        assertSame(AgentTypeCode.ORACLE, new AgentTypeCode().valueOf("oracle"));
        assertSame(AgentTypeCode.SYBASE,
                CodeEnum.getInstatnce(AgentTypeCode.class, AgentTypeCode.SYBASE.toString()));
    }

    @Test
    void namesSplitOnBarsAnyCase() {
        assertSame(Shared.BOTH, Shared.BOTH.valueOf("FIRST"));
        assertSame(Shared.BOTH, Shared.BOTH.valueOf("Second"));
        // An empty name gives null, even though "||" has an empty piece between the bars.
        assertNull(Shared.BOTH.valueOf(""));
        Iterator it = Shared.BOTH.iterator();
        assertSame(Shared.BOTH, it.next());
        assertFalse(it.hasNext());
    }

    @Test
    void unknownCodesNamesAndClassesGiveNull() {
        assertNull(AgentTypeCode.UNKNOWN.valueOf(12345));
        assertNull(AgentTypeCode.UNKNOWN.valueOf((String) null));
        // A lookup name is not split on "|", so a combined name matches nothing.
        assertNull(AgentTypeCode.UNKNOWN.valueOf("oracle|mssql"));
        assertNull(CodeEnum.getInstatnce(AgentTypeCode.class, "ORACLE_NONE"));
        // A class that is not a CodeEnum gives null rather than throwing.
        assertNull(CodeEnum.getInstatnce(String.class, "x"));
    }
}
